/*
 * Resolves a ViewModel through Koin's getViewModel extension for the stored ViewModelStoreOwner
 * each time h runs. Types 0 and 1 both yield DirectoryViewModel, 2 yields SettingsViewModel, and
 * any other value yields SplashViewModel. Because resolution goes through the owner's
 * ViewModelStore, repeated calls with the same owner and class return the instance already stored
 * there, rather than building a new one each time. The owner must stay valid for as long as the
 * function may be called.
 */
package app.livestatus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.startup.SplashViewModel;
import settings.SettingsViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class ViewModelFactory extends Lambda implements q9.a_2 {
    public final int type;
    public final ViewModelStoreOwner owner;

    public ViewModelFactory(ViewModelStoreOwner viewModelOwner, int i) {
        super(0);
        this.type = i;
        this.owner = viewModelOwner;
    }

    /**
     * The Kotlin class for the chosen ViewModel type is built with Reflection so it can be passed
     * to the Koin extension, along with two null arguments.
     */
    public final ViewModel createViewModel() {
        int i = this.type;
        ViewModelStoreOwner viewModelOwner = this.owner;
        switch (i) {
            case 0:
                return ViewModelStoreOwnerExtKt.getViewModel(viewModelOwner, null, Reflection.getOrCreateKotlinClass(DirectoryViewModel.class), null);
            case 1:
                return ViewModelStoreOwnerExtKt.getViewModel(viewModelOwner, null, Reflection.getOrCreateKotlinClass(DirectoryViewModel.class), null);
            case 2:
                return ViewModelStoreOwnerExtKt.getViewModel(viewModelOwner, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null);
            default:
                // Every type other than 0, 1 and 2 falls here, so an unexpected value silently
                // yields a SplashViewModel.
                return ViewModelStoreOwnerExtKt.getViewModel(viewModelOwner, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null);
        }
    }

    @Override
    public final Object h() {
        // Every branch delegates to createViewModel, which repeats the same type switch.
        switch (this.type) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}

package p5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/** Koin view-model look-up. */
public final class a_2 {
    private a_2() {
    }

    /** The owner's view model of the given class from Koin (getViewModel). */
    public static ViewModel s(ViewModelStoreOwner owner, KClass viewModelClass, Qualifier qualifier, Function0 parameters) {
        return ViewModelStoreOwnerExtKt.getViewModel(owner, qualifier, viewModelClass, parameters);
    }
}

package app.livestatus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.startup.SplashViewModel;
import settings.SettingsViewModel;

/**
 * Types 0 and 1 both give DirectoryViewModel, 2 gives SettingsViewModel, and any other value gives
 * SplashViewModel. Each is looked up against the owner passed in.
 */
public final class ViewModelFactory extends r9.j_2 implements q9.a_2 {
    public final int type;
    public final ViewModelStoreOwner owner;

    public ViewModelFactory(ViewModelStoreOwner viewModelOwner, int i) {
        super(0);
        this.type = i;
        this.owner = viewModelOwner;
    }

    public final ViewModel createViewModel() {
        int i = this.type;
        ViewModelStoreOwner viewModelOwner = this.owner;
        switch (i) {
            case 0:
                return p5.a_2.s(viewModelOwner, r9.q.a(DirectoryViewModel.class), null, null);
            case 1:
                return p5.a_2.s(viewModelOwner, r9.q.a(DirectoryViewModel.class), null, null);
            case 2:
                return p5.a_2.s(viewModelOwner, r9.q.a(SettingsViewModel.class), null, null);
            default:
                return p5.a_2.s(viewModelOwner, r9.q.a(SplashViewModel.class), null, null);
        }
    }

    @Override
    public final Object h() {
        // Every type delegates the same way, so the type only matters inside createViewModel.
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

/*
 * Tells the splash screen whether the accepted flag is set, reading key "is_accepted_key" through
 * the repository's prefs with false as the default.
 */
package app.startup;

import androidx.lifecycle.ViewModel;

import app.status.StatusRepository;

public final class SplashViewModel extends ViewModel {

    public final StatusRepository repository;

    public SplashViewModel(StatusRepository repo) {
        super();
        this.repository = repo;
    }

    public final boolean isAccepted() {
        StatusRepository repository = this.repository;
        return repository.prefs.readFlag("is_accepted_key", false);
    }
}

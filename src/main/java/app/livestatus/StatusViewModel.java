/*
 * Holds the StatusRepository it is given, the countData instance that FragmentObserver type 0
 * feeds with counts, and a mutable click counter.
 */
package app.livestatus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.status.StatusRepository;

public final class StatusViewModel extends ViewModel {
    public final StatusRepository repository;

    public final p0_2 countData = new p0_2();
    public int clickCount;

    public StatusViewModel(StatusRepository repo) {
        this.repository = repo;
    }
}

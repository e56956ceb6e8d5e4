/*
 * Holds the state for a status folder screen: the path being shown, the status and saved file
 * lists from StatusRepository, an event counter, and one DirectoryObserver on the current folder.
 * watchDirectory sets currentPath and replaces the observer with one whose DirectoryChangeHandler
 * writes back into this view model. onCleared stops whichever observer is left. mediatedPath is
 * switchMapped from currentPath, so each new path value reruns IndexedFunction's mapping.
 */
package app.livestatus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import java.io.File;

import purchases.PurchaseRepository;
import mappers.IndexedFunction;
import runtime.Checks;
import app.status.StatusRepository;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DirectoryObserver;

public final class DirectoryViewModel extends ViewModel {

    public DirectoryViewModel(StatusRepository repo, PurchaseRepository br) {
        Checks.checkNotNullParameter(repo, "repo");
        Checks.checkNotNullParameter(br, "br");
        this.repo = repo;
        this.preferences = br;
        this.currentPath = new p0_2();
        IndexedFunction mapFunction = new IndexedFunction(this, 7);
        this.mediatedPath = Transformations.switchMap(this.currentPath, mapFunction);
        // statusFiles and savedFiles are the repository's own LiveData objects, so every view
        // model built on the same repo shares them.
        this.statusFiles = repo.statuses;
        this.savedFiles = repo.savedStatuses;
        this.eventCount = new p0_2();
    }

    // Stops and releases the directory observer.
    @Override
    protected final void onCleared() {
        DirectoryObserver directoryObserver = this.directoryObserver;
        if (directoryObserver != null) {
            directoryObserver.stopWatching();
        }
        this.directoryObserver = null;
    }

    public final void watchDirectory(String path, boolean createIfMissing) {
        Checks.checkNotNullParameter(path, "path");
        // currentPath is updated before any file check, so it changes even when the method returns
        // early for a missing folder.
        currentPath.i(path);
        // The previous observer is stopped first so at most one folder is watched. After the early
        // return below, the field still refers to that stopped observer.
        DirectoryObserver directoryObserver = this.directoryObserver;
        if (directoryObserver != null) {
            directoryObserver.stopWatching();
        }
        File file = new File(path);
        // With createIfMissing the folder is created (mkdirs' result is not checked) and then
        // watched. Without it, a missing folder gets no observer.
        if (createIfMissing) {
            file.mkdirs();
        } else if (!file.exists()) {
            return;
        }
        // The handler gets the same createIfMissing flag, which decides whether its events bump
        // eventCount.
        DirectoryObserver observer = new DirectoryObserver(path, 4095,
                new DirectoryChangeHandler(this, createIfMissing));
        observer.startWatching();
        this.directoryObserver = observer;
    }

    public final StatusRepository repo;
    public final PurchaseRepository preferences;
    public final p0_2 currentPath;
    public final LiveData mediatedPath;
    public final p0_2 statusFiles;
    public final p0_2 savedFiles;
    public final p0_2 eventCount;

    /**
     * Null until the first folder is watched, and null again after onCleared.
     */
    public DirectoryObserver directoryObserver;
}

/*
 * A switch-map function: for each input path it creates a fresh p0_2 result holder, passes it with
 * the view model's scope, f0_2.c and a new PathScanCoroutine to r0_2.b, and returns the holder at
 * once.
 */
package mappers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.p0_2;

import app.livestatus.DirectoryViewModel;
import app.livestatus.PathScanCoroutine;

/**
 * The switch-map from the watched path to its status list (kind 7): each path gets a new LiveData
 * that PathScanCoroutine fills on the IO pool.
 */
public final class IndexedFunction implements Function {
    public final Object owner;
    public final int kind;

    public IndexedFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // owner must be a DirectoryViewModel; any other owner makes this cast throw
        // ClassCastException.
        DirectoryViewModel viewModel = (DirectoryViewModel) owner;
        p0_2 results = new p0_2();
        u7.r0_2.b(ViewModelKt.getViewModelScope(viewModel), eventloop.f0_2.c,
                new PathScanCoroutine(results, viewModel, (String) input, null), 0);
        // Each input gets its own holder, so results for an earlier path never land in the holder
        // returned for a later one.
        return (LiveData) results;
    }
}

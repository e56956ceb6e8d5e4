/*
 * Coroutine body that loads the statuses in one folder from the view model's StatusRepository and
 * posts the list into a given LiveData. invoke builds a fresh copy bound to the supplied
 * completion through create and runs its body at once. This lets one instance be started many
 * times with the same results, viewModel and path.
 */
package app.livestatus;

import androidx.lifecycle.p0_2;

import java.util.ArrayList;

import adlistener.AdListenerBase;
import continuation.Completion;
import core.UnitValue;
import eventloop.TaskScope;
import functions.Callback2;
import runtime.Checks;
import app.status.StatusRepository;
import suspendlambda.SuspendBlock;

public final class PathScanCoroutine extends SuspendBlock implements Callback2 {

    @Override
    public final Object invoke(Object scope, Object completion) {
        PathScanCoroutine pathScanCoroutine = (PathScanCoroutine) create((TaskScope) scope, (Completion) completion);
        UnitValue unit = UnitValue.INSTANCE;
        pathScanCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume value is rethrown before any loading starts.
        AdListenerBase.throwOnFailure(result);
        StatusRepository repo = viewModel.repo;
        String path = this.path;
        Checks.checkNotNullExpressionValue(path, "path");
        ArrayList statuses = repo.loadStatuses(path);
        results.j(statuses);
        return UnitValue.INSTANCE;
    }

    public PathScanCoroutine(p0_2 results, DirectoryViewModel directoryViewModel,
                             String path, Completion completion) {
        super(2, completion);
        this.results = results;
        this.viewModel = directoryViewModel;
        this.path = path;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        // The copy shares results, viewModel and path and differs only in its completion.
        return new PathScanCoroutine(results, viewModel, path, completion);
    }

    public final p0_2 results;
    public final DirectoryViewModel viewModel;
    public final String path;
}

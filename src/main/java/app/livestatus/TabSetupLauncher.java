/*
 * Coroutine body that starts tab setup. create stores the scope it is started in. invokeSuspend
 * reads the size of the activity's pageList and starts a TabSetupCoroutine in that scope, passing
 * the size as selectedTab. invoke runs a fresh copy at once and returns whatever startJob returns.
 */
package app.livestatus;

import java.util.ArrayList;

import adlistener.AdListenerBase;
import continuation.Completion;
import core.UnitValue;
import eventloop.DispatcherPool;
import eventloop.TaskScope;
import functions.Callback2;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import suspendlambda.SuspendBlock;

public final class TabSetupLauncher extends SuspendBlock implements Callback2 {

    public TabSetupLauncher(MainActivity mainActivity, Completion completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        TabSetupLauncher tabSetupLauncher = new TabSetupLauncher(activity, completion);
        // The scope must be stored here because invokeSuspend reads it back; an instance not made
        // through create has a null scope.
        tabSetupLauncher.scope = value;
        return tabSetupLauncher;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TabSetupLauncher) create((TaskScope) scope, (Completion) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        AdListenerBase.throwOnFailure(state);
        TaskScope coroutine = (TaskScope) this.scope;
        MainActivity activity = this.activity;
        // pageList must already hold a list, since its size is read without a null check.
        int pageCount = ((ArrayList) activity.pageList.getValue()).size();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
        return AdListenerBase.startJob(coroutine, kotlinx.coroutines.internal.n_2.a,
                new TabSetupCoroutine(activity, pageCount, null), 2);
    }

    public Object scope;
    public final MainActivity activity;
}

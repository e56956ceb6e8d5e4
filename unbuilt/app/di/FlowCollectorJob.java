/*
 * Suspend block that checks whether a received StoreState is the very object held as target.
 * invoke builds a fresh copy bound to the state and the completion and runs its body at once. The
 * body yields true only when target is neither a DataState nor a FinalState and the state is
 * identical to it by reference.
 */
package app.di;

import core.Done;
import functions.BinaryFunction;
import helpers.AdListenerBase;
import suspension.SuspendBlock;
import tasks.Resumable;

public final class FlowCollectorJob extends SuspendBlock implements BinaryFunction {
    public Object value;
    public final StoreState target;

    @Override
    public final Object invokeSuspend(Object value) {
        AdListenerBase.throwIfFailure(value);
        final StoreState current = (StoreState) this.value;
        final StoreState target = this.target;
        // For example, a target that is a DataState gives false even when current == target.
        return (target instanceof DataState) ^ true && (target instanceof FinalState) ^ true && current == target;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        return ((FlowCollectorJob) create((StoreState) state, (Resumable) completion)).invokeSuspend(Done.INSTANCE);
    }

    public FlowCollectorJob(StoreState target, Resumable completion) {
        super(2, completion);
        this.target = target;
    }

    @Override
    public final Resumable create(final Object value, final Resumable completion) {
        final FlowCollectorJob flowCollectorJob = new FlowCollectorJob(this.target, completion);
        flowCollectorJob.value = value;
        return flowCollectorJob;
    }
}

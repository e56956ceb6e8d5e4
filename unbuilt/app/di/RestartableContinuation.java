/*
 * Continuation for StoreOperation.execute: on resume it stores the result, marks the label and
 * calls execute again with itself, so execute can continue from its saved label.
 */
package app.di;

import suspension.SuspendStep;
import tasks.Resumable;

public final class RestartableContinuation extends SuspendStep {
    public int label;
    public Object result;
    public final StoreOperation owner;

    public RestartableContinuation(StoreOperation owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks that the operation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

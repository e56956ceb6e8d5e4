/*
 * Does the same bridging for the TaskScope and Completion types. The runtime's create wraps the
 * receiver with TaskScope.of and the completion with Completion.of, then calls the subclass's
 * create and returns its result to the runtime.
 */
package suspendlambda;

import continuation.Completion;
import eventloop.TaskScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda (SuspendLambda): subclasses write invokeSuspend and create(value, Completion);
 * the coroutine runtime's create(value, Continuation) hands its scope and continuation on to it.
 */
public abstract class SuspendBlock extends SuspendLambda implements Completion {
    protected SuspendBlock(int arity, Completion completion) {
        super(arity, completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(TaskScope.of(value), Completion.of(completion));
    }
}

/*
 * Adapts the coroutine runtime's create call to the viewer's own types. The runtime calls the
 * final create with plain Kotlin types, and that method converts both arguments and hands them to
 * the abstract create that subclasses implement.
 */
package suspending;

import continuations.Continuation;
import eventloop.CoroutineScope;

/**
 * A suspend lambda (Kotlin's SuspendLambda) as the viewer's coroutine bodies are written:
 * {@link #create(Object, Continuation)} makes a new instance for a receiver scope and a completion,
 * invokeSuspend runs the body.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(CoroutineScope.of(value), Continuation.of(completion));
    }
}

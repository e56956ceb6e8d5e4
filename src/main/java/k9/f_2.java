/*
 * Base for suspend lambdas: a subclass supplies the step body i and the factory f, and this class
 * routes the coroutine machinery's invokeSuspend and create calls to them.
 */
package k9;

import eventloop.x_2;
import i9.d_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda: {@link #i} is its body (invokeSuspend) and {@link #f} makes a new instance for a
 * receiver and completion (create).
 */
public abstract class f_2 extends SuspendLambda implements d_2 {
    protected f_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract Object i(Object result);

    public abstract d_2 f(Object value, d_2 completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return i(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // x_2.of converts the receiver and d_2.of converts the completion before f sees them, so a
        // plain kotlinx scope arrives wrapped.
        return f(x_2.of(value), d_2.of(completion));
    }

    @Override
    public final Continuation create(Continuation completion) {
        // The one-argument create has no receiver, so f gets null in its place.
        return f(null, d_2.of(completion));
    }
}

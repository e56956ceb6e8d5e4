/*
 * Adapts a kotlin Continuation to the app's two continuation types by forwarding getContext and
 * resumeWith, so resuming the wrapper resumes the wrapped continuation with the same result
 * object.
 */
package i9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Hands a continuation on under each of the names the app's suspend lambdas give the type. */
public final class ContinuationWrapper implements continuations.Continuation, continuation.Completion {
    private final Continuation<Object> continuation;

    /**
     * The constructor is package-private, so code outside i9 goes through wrap and its null check.
     */
    ContinuationWrapper(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    /** Wraps a continuation unless it is null. */
    public static ContinuationWrapper wrap(Continuation continuation) {
        // null maps to null, so d_2.of(null) also yields null rather than a wrapper around
        // nothing.
        return continuation == null ? null : new ContinuationWrapper(continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}

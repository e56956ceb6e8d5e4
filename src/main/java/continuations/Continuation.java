package continuations;

import kotlin.coroutines.CoroutineContext;

import i9.d_2;

/** A continuation. {@link #of} hands any continuation on under this type. */
public interface Continuation extends d_2 {
    static Continuation of(kotlin.coroutines.Continuation continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}

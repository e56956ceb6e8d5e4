/*
 * of returns an existing Continuation as it is and wraps any other, so a second call on its result
 * returns that result.
 */
package continuations;

import i9.d_2;

/** A continuation. {@link #of} hands any continuation on under this type. */
public interface Continuation extends d_2 {
    static Continuation of(kotlin.coroutines.Continuation continuation) {
        if (continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        return i9.ContinuationWrapper.wrap(continuation);
    }
}

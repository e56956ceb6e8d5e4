/*
 * Continuation type whose of returns a d_2 unchanged and otherwise wraps the value through
 * ContinuationWrapper, so null stays null.
 */
package i9;

import kotlin.coroutines.Continuation;

/** A continuation. {@link #of} hands any continuation on under this type. */
public interface d_2 extends Continuation<Object> {
    static d_2 of(Continuation continuation) {
        if (continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return ContinuationWrapper.wrap(continuation);
    }
}

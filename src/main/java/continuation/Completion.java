/*
 * of returns a Completion unchanged and wraps anything else, so applying of to its own result
 * gives back that same object.
 */
package continuation;

import kotlin.coroutines.Continuation;

/** A continuation. {@link #of} hands any continuation on under this type. */
public interface Completion extends Continuation<Object> {
    static Completion of(Continuation continuation) {
        if (continuation instanceof Completion) {
            return (Completion) continuation;
        }
        return i9.ContinuationWrapper.wrap(continuation);
    }
}

/*
 * of returns values of this type unchanged and passes every other value to ScopeWrapper.wrap.
 */
package eventloop;

/** A coroutine scope. {@link #of} hands any scope on under this type. */
public interface CoroutineScope extends x_2 {
    static Object of(Object value) {
        return value instanceof CoroutineScope ? value : ScopeWrapper.wrap(value);
    }
}

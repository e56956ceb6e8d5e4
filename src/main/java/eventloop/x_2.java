/*
 * Base scope type of eventloop.CoroutineScope; of returns matching values unchanged and passes
 * others to ScopeWrapper.wrap.
 */
package eventloop;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. {@link #of} hands any scope on under this type. */
public interface x_2 extends CoroutineScope {
    static Object of(Object value) {
        return value instanceof x_2 ? value : ScopeWrapper.wrap(value);
    }
}

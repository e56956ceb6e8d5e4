/*
 * Scope type extending kotlinx's CoroutineScope; of returns values already of this type and passes
 * any other value to ScopeWrapper.wrap.
 */
package eventloop;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. {@link #of} hands any scope on under this type. */
public interface TaskScope extends CoroutineScope {
    static Object of(Object value) {
        return value instanceof TaskScope ? value : ScopeWrapper.wrap(value);
    }
}

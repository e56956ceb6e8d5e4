/*
 * Adapts a kotlinx scope to the app's CoroutineScope and TaskScope types by delegating
 * getCoroutineContext to it, so the of methods of CoroutineScope, TaskScope and x_2 all share
 * wrap.
 */
package eventloop;

import kotlin.coroutines.CoroutineContext;

/** Hands a coroutine scope on under each of the names the app's suspend lambdas give the type. */
public final class ScopeWrapper implements CoroutineScope, TaskScope {
    private final kotlinx.coroutines.CoroutineScope scope;

    private ScopeWrapper(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }

    /** Wraps a scope; any other value is handed on as it is. */
    public static Object wrap(Object value) {
        // Only kotlinx scopes are wrapped; null or any other value comes back unchanged, so a
        // caller may get a non-scope back.
        return value instanceof kotlinx.coroutines.CoroutineScope
                ? new ScopeWrapper((kotlinx.coroutines.CoroutineScope) value) : value;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}

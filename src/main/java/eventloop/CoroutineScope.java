package eventloop;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope. {@link #of} hands any scope on under this type. */
public interface CoroutineScope extends x_2 {
    static Object of(Object value) {
        if (!(value instanceof kotlinx.coroutines.CoroutineScope) || value instanceof CoroutineScope) {
            return value;
        }
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
        return new CoroutineScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}

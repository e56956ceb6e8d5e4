package eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. {@link #of} hands any scope on under this type. */
public interface x_2 extends CoroutineScope {
    static Object of(Object value) {
        if (!(value instanceof CoroutineScope) || value instanceof x_2) {
            return value;
        }
        CoroutineScope scope = (CoroutineScope) value;
        return (x_2) new x_2() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }
        };
    }
}

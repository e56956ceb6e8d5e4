package eventloop;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope. {@link #of} hands any scope on under this type. */
public interface TaskScope extends CoroutineScope {
    static Object of(Object value) {
        if (!(value instanceof CoroutineScope) || value instanceof TaskScope) {
            return value;
        }
        CoroutineScope scope = (CoroutineScope) value;
        return (TaskScope) () -> scope.getCoroutineContext();
    }
}

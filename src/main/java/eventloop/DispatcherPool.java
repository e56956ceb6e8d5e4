/*
 * Holds the default and IO coroutine dispatchers as constants, read once when the class loads; the
 * private constructor prevents instances.
 */
package eventloop;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers. */
public final class DispatcherPool {
    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    private DispatcherPool() {
    }
}

/*
 * Same default and IO dispatchers as DispatcherPool under short names, fixed when the class loads;
 * IndexedFunction passes c.
 */
package eventloop;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers: a, the default pool; c, the IO pool. */
public final class f0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private f0_2() {
    }
}

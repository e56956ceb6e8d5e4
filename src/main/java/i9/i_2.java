package i9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The empty coroutine context. */
public final class i_2 {
    public static final CoroutineContext l = EmptyCoroutineContext.INSTANCE;

    private i_2() {
    }
}

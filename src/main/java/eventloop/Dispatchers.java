package eventloop;

import kotlinx.coroutines.scheduling.d_2;

/** The coroutine dispatchers: a, the default pool. */
public final class Dispatchers {
    public static final d_2 a = new d_2();

    private Dispatchers() {
    }
}

/*
 * One static forward for Java callers; it keeps no state and cannot be instantiated.
 */
package core;

/** Result helpers. */
public final class ResultUtil {
    private ResultUtil() {
    }

    /** The exception of a failed result value, or null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        return f9.f_2.a(result);
    }
}

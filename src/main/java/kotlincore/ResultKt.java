/*
 * Checks only the type: a Failure gives its exception, and any other value, null included, gives
 * null.
 */
package kotlincore;

/** Result helpers. */
public final class ResultKt {
    private ResultKt() {
    }

    /** The exception of a failed result value, or null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}

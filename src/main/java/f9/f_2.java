/*
 * Tells failures from successes by type alone: any value that is not an e_2, null included, gives
 * null.
 */
package f9;

/** Result helpers. */
public final class f_2 {
    private f_2() {
    }

    /** The exception of a failed result value, or null for a successful one. */
    public static Throwable a(Object result) {
        return result instanceof e_2 ? ((e_2) result).a : null;
    }
}

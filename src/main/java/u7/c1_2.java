/*
 * Compares with nulls first. The identity check returns 0 for the same object and for two nulls,
 * so compareTo is reached only with two non-null values; for example, g(null, x) gives -1.
 */
package u7;

/** Comparison helpers. */
public final class c1_2 {
    private c1_2() {
    }

    /** Compares two values, a null one sorting first. */
    public static int g(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}

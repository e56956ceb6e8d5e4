/*
 * Returns a collection's real size; for any other iterable it returns 10 without iterating it.
 */
package g9;

import java.util.Collection;

/** Collection size helper. */
public final class e_2 {
    private e_2() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int p(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}

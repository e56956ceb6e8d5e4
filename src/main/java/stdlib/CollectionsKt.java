/*
 * Forwards getOrNull to h_2.q, passing the index first and then the list.
 */
package stdlib;

import java.util.List;

import g9.h_2;

/** Collection helpers. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** The element at index, or null when the index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return h_2.q(index, list);
    }
}

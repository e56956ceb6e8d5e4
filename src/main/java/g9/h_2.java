/*
 * List helpers that leave their input unchanged: a bounds-checked get, a join into text and a
 * reversed copy.
 */
package g9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collection helpers. */
public final class h_2 {
    private h_2() {
    }

    /** The element at index, or null when the index is outside the list. */
    public static Object q(int index, List list) {
        // A negative or too-large index gives null instead of throwing: index 3 on a three-element
        // list gives null, and index 2 gives its last element.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The elements joined into one text with separator between them (mask: the defaulted arguments). */
    public static String s(Iterable iterable, CharSequence separator, Object prefix, Object postfix, Object limit, int mask) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object item : iterable) {
            // The separator goes before every element but the first, so [a, b, c] joined with ", "
            // gives "a, b, c", and an empty iterable gives "".
            if (!first) {
                builder.append(separator);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }

    /** The elements in reverse order. */
    public static List t(Iterable iterable) {
        List list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        // Only the copy is reversed, so the caller's iterable keeps its order.
        Collections.reverse(list);
        return list;
    }
}

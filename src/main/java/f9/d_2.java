/*
 * A serializable two-value holder with value equality: two pairs are equal when both fields match
 * by Objects.equals, nulls included.
 */
package f9;

import java.io.Serializable;

/** Kotlin's Pair (R8 name): a value pair, its first value l and its second m. */
public final class d_2 implements Serializable {
    public final Object l;
    public final Object m;

    public d_2(Object first, Object second) {
        this.l = first;
        this.m = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 pair = (d_2) other;
        return java.util.Objects.equals(l, pair.l) && java.util.Objects.equals(m, pair.m);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so a pair of two nulls hashes to 0; only l is multiplied by
        // 31, so swapping the values usually changes the hash.
        return java.util.Objects.hashCode(l) * 31 + java.util.Objects.hashCode(m);
    }

    @Override
    public String toString() {
        return "(" + l + ", " + m + ")";
    }
}

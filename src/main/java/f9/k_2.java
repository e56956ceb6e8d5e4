/*
 * Holds one shared instance in a; the private constructor prevents any other, and toString prints
 * kotlin.Unit.
 */
package f9;

/** The one value of functions that return nothing. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

/*
 * The private constructor leaves INSTANCE as the only object, so == against it is enough.
 */
package core;

/** The one value of functions that return nothing. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

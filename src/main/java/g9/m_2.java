package g9;

/** Kotlin's null and equality checks, with the app's own helpers that were merged into them. */
public final class m_2 {
    private m_2() {
    }

    /** Whether two values are equal, nulls included. */
    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Fails when a value is null. */
    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Fails when the value of an expression is null. */
    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Fails when a parameter is null. */
    public static void g(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /** Fails for a lateinit property read before it was set. */
    public static void z(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}

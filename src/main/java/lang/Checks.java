/*
 * Forwards to the Intrinsics null checks, which throw NullPointerException with a message naming
 * the parameter or expression when the value is null and return quietly otherwise.
 */
package lang;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (Intrinsics) under the name the DI lambdas call them by. */
public final class Checks {
    private Checks() {
    }

    /** Fails when a parameter is null. */
    public static void checkParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    /** Fails when the value of an expression is null. */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}

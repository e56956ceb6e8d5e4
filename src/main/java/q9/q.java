/*
 * Lets Java implement Kotlin's Function3 by defining j; invoke forwards all three arguments in
 * order.
 */
package q9;

import kotlin.jvm.functions.Function3;

/** A function of three arguments, its invoke named j. */
public interface q extends Function3 {
    Object j(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return j(p1, p2, p3);
    }
}

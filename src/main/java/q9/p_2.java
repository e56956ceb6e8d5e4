/*
 * Lets Java implement Kotlin's Function2 by defining k; invoke forwards both arguments in order.
 */
package q9;

import kotlin.jvm.functions.Function2;

/** A function of two arguments, its invoke named k. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}

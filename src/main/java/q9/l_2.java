/*
 * Lets Java implement Kotlin's Function1 by defining l, to which invoke forwards.
 */
package q9;

import kotlin.jvm.functions.Function1;

/** A function of one argument, its invoke named l. */
public interface l_2 extends Function1 {
    Object l(Object p1);

    @Override
    default Object invoke(Object p1) {
        return l(p1);
    }
}

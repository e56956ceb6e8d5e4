/*
 * Lets Java implement Kotlin's Function0 by defining h, which invoke calls.
 */
package q9;

import kotlin.jvm.functions.Function0;

/** A function of no argument, its invoke named h. */
public interface a_2 extends Function0 {
    Object h();

    @Override
    default Object invoke() {
        return h();
    }
}

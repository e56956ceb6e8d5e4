/*
 * Lets a SAM-converted object report its Kotlin function: getFunctionDelegate returns whatever a
 * returns.
 */
package r9;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/** A SAM adapter around a Kotlin function; {@link #a} is the function it wraps. */
public interface g_2 extends FunctionAdapter {
    Function a();

    @Override
    default Function getFunctionDelegate() {
        return a();
    }
}

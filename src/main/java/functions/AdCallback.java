package functions;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Function0). */
public interface AdCallback extends Function0 {
}

package functions;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Function1). */
public interface AdPairListener extends Function1 {
}

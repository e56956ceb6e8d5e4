package lambdas;

import kotlin.jvm.internal.Lambda;

/** A Kotlin lambda of the given arity. */
public abstract class LambdaBase extends Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}

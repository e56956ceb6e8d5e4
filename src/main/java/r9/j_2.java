package r9;

import kotlin.jvm.internal.Lambda;

/** A Kotlin lambda of the given arity (Lambda). */
public abstract class j_2 extends Lambda {
    protected j_2(int arity) {
        super(arity);
    }
}

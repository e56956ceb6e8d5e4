package lambdas;

import kotlin.jvm.internal.Lambda;

/** A Kotlin lambda of the given arity (Lambda). */
public abstract class FileObserver2 extends Lambda {
    protected FileObserver2(int arity) {
        super(arity);
    }
}

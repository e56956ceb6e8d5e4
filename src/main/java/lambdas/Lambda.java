package lambdas;

/** A Kotlin lambda of the given arity (Lambda). */
public abstract class Lambda extends kotlin.jvm.internal.Lambda {
    protected Lambda(int arity) {
        super(arity);
    }
}

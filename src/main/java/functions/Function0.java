package functions;

/** A function of no argument (Function0). */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}

package u7;

import f9.e_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The app's runtime helpers. */
public final class r0_2 {
    private r0_2() {
    }

    /** Wraps a thrown exception as a failed result value. */
    public static Object l(Throwable exception) {
        return new e_2(exception);
    }

    /** Throws the exception of a failed result value. */
    public static void N(Object result) {
        if (result instanceof e_2) {
            sneakyThrow(((e_2) result).a);
        }
        if (result instanceof kotlin.Result.Failure) {
            sneakyThrow(((kotlin.Result.Failure) result).exception);
        }
    }

    /** Launches a coroutine in a scope (mask bit 1: no context given). */
    public static Job b(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return x(scope, context, block, mask);
    }

    /** Launches a coroutine in a scope (mask bit 1: no context given). */
    public static Job x(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

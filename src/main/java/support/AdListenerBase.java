/*
 * Static forwarders around Kotlin's Result and coroutine plumbing. Failures are wrapped either as
 * a new Failure or through r0_2.l, failed results are rethrown through r0_2.N, and launches go
 * through r0_2.b with the default-argument mask passed on.
 */
package support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlincore.Failure;
import u7.r0_2;

/** Kotlin runtime helpers: results, casts and coroutine launches. */
public final class AdListenerBase {
    private AdListenerBase() {
    }

    /** Wraps a thrown exception as a failed result value. */
    public static Object toFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** Wraps a thrown exception as a failed result value (Kotlin's createFailure). */
    public static Object createFailure(Throwable exception) {
        return r0_2.l(exception);
    }

    /** Throws the exception of a failed result value. */
    public static void throwOnFailure(Object result) {
        r0_2.N(result);
    }

    /** Throws the ClassCastException of a failed cast to the named Kotlin type. */
    public static void throwCastException(Object value, String className) {
        // TypeIntrinsics.throwCce always throws, so this method never returns normally.
        TypeIntrinsics.throwCce(value, className);
    }

    /** Launches a coroutine in a scope (mask bit 1: no context given). */
    public static Job launchCoroutine$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return r0_2.b(scope, context, block, mask);
    }
}

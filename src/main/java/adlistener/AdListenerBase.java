/*
 * Static bridges from Java code to Kotlin result and coroutine calls, plus two API-level checks
 * that choose how status folders are read. The result helpers pass values straight to the Kotlin
 * runtime. startJob and launch both end in BuildersKt.launch with CoroutineStart.DEFAULT, so the
 * coroutine is scheduled at once on the given context.
 */
package adlistener;

import android.os.Build;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine and result helpers, and the app's storage-mode checks. */
public final class AdListenerBase {
    private AdListenerBase() {
    }

    /** Throws the exception of a failed result value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Wraps a thrown exception as a failed result value. */
    public static Object createFailure(Throwable exception) {
        return u7.r0_2.l(exception);
    }

    /** Launches a coroutine on the scope (launch with the default start). */
    public static Job startJob(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** Launches a coroutine on the scope (launch with the default start). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // launch only forwards to startJob, so the two always behave the same.
        return startJob(scope, context, block, mask);
    }

    /** Below Android 11 the status folders are read as plain files. */
    public static boolean hasDirectFileAccess() {
        // The two checks split at API 30 with no overlap: on API 29 only hasDirectFileAccess is
        // true, and on API 30 only needsDocumentAccess is.
        return Build.VERSION.SDK_INT < 30;
    }

    /** From Android 11 on the status folders are read through the granted document tree. */
    public static boolean needsDocumentAccess() {
        return Build.VERSION.SDK_INT >= 30;
    }
}

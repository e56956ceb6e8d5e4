/*
 * Thin static forwards to r0_2: isServiceRunning goes to w and recordFailure goes to l. Callers
 * get the same service check and the same e_2 failure value that r0_2.N later rethrows.
 */
package utils;

import android.content.Context;

import u7.r0_2;

/** The service helpers the startup observer calls. */
public final class AdListenerBase {
    private AdListenerBase() {
    }

    /** Whether the new-status service is running. */
    public static boolean isServiceRunning(Context context) {
        return r0_2.w(context);
    }

    /** Keeps a thrown exception as a failed result value. */
    public static Object recordFailure(Throwable exception) {
        return r0_2.l(exception);
    }
}

/*
 * Handles uncaught exceptions by logging them only, with no rethrow and no hand-off to another
 * handler. A TimeoutException on a finalizer daemon thread is logged as a warning, and everything
 * else is logged as an error.
 */
package app.misc;

import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;

import java.io.NotSerializableException;
import java.util.concurrent.TimeoutException;

import applog.AdsLogHolder;
import logging.AdsLog;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // The thread is matched by exact name, so a TimeoutException from any other thread falls
        // through to error logging.
        if ((g9.m_2.b(thread.getName(), "FinalizerWatchdogDaemon") || g9.m_2.b(thread.getName(), "FinalizerDaemon")) && (th instanceof TimeoutException)) {
            AdsLogHolder.log.getClass();
            AdsLog.warn();
            return;
        }
        // The listed exception types and all other types end in the same error call.
        if (!(th instanceof IllegalStateException) && !(th instanceof SecurityException) && !(th instanceof IllegalArgumentException) && !(th instanceof DeadObjectException) && !(th instanceof TransactionTooLargeException) && !(th instanceof NotSerializableException)) {
            AdsLogHolder.log.getClass();
            AdsLog.error(new Object[0]);
            return;
        }
        AdsLogHolder.log.getClass();
        AdsLog.error(new Object[0]);
    }
}

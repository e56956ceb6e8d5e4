/*
 * Holds two logger instances created when the class loads, and writes debug and error messages to
 * the platform log under one tag.
 */
package logging;

import android.util.Log;

import adslog.AdsLog;

/** Holds the app's logger, and logs the messages that were left in. */
public final class AdsLogHolder {
    private static final String TAG = "StatusSaver";

    public static final AdsLog adsLog = new AdsLog();

    /** The ads code's logger (app/ads). */
    public static final adsupport.AdsLog log = new adsupport.AdsLog();

    private AdsLogHolder() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Object error) {
        if (error instanceof Throwable) {
            // A Throwable is logged with its message and stack trace; String.valueOf turns a null
            // message into "null" instead of failing.
            Log.e(TAG, String.valueOf(((Throwable) error).getMessage()), (Throwable) error);
        } else {
            // Any other value, null included, is logged as its string form.
            Log.e(TAG, String.valueOf(error));
        }
    }
}

/*
 * Recreates an activity through Activity.recreate, so its views are rebuilt from the current
 * state.
 */
package support;

import android.app.Activity;

/** Activity helpers. */
public final class AppSupport {
    private AppSupport() {
    }

    /** Builds the activity anew, so that it shows the current state (mask: default arguments). */
    public static void reload(Activity activity, int mask) {
        activity.recreate();
    }
}

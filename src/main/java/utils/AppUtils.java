/*
 * Small static helpers: a dp-to-pixel conversion and a pass-through to RemoteConfigFlags.
 */
package utils;

import config.RemoteConfigFlags;

/** The app's small helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Density-independent pixels to pixels on the context's screen. */
    public static int dpToPx(android.content.Context context, int dp) {
        // Rounds to the nearest pixel; for example, 16 dp at density 2.75 gives 44.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The remote integer under key. */
    public static Integer getRemoteInt(String key) {
        return RemoteConfigFlags.getInt(key);
    }
}

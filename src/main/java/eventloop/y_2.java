/*
 * Three static helpers: d forwards to ads.AdsHelper.isAdFree, u forwards to
 * RemoteConfigFlags.getBoolean, and O trims slashes from both ends of a path.
 */
package eventloop;

import config.RemoteConfigFlags;

/** The app's helpers that R8 merged into one class. */
public final class y_2 {
    private y_2() {
    }

    /** Whether the user bought the removal of ads (the stored premium flag). */
    public static boolean d(android.content.Context context) {
        return ads.AdsHelper.isAdFree(context);
    }

    /** The remote boolean under key. */
    public static boolean u(String key) {
        return RemoteConfigFlags.getBoolean(key);
    }

    /** A path without its leading and trailing '/'. */
    public static String O(String path) {
        int start = 0;
        int end = path.length();
        // Trims every leading '/', then every trailing one; the second loop stops at start, so
        // "///" gives "" and "/a/b/" gives "a/b", and inner slashes stay.
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}

/*
 * Null and equality checks plus storage lookups. b compares two values with nulls allowed; d, f
 * and g throw NullPointerException with different messages when a value is null; z always throws
 * for an unset lateinit property. m finds a persisted readable tree grant and opens it as a
 * DocumentFile. k, n and o build save-folder paths, and k prefers the path stored in the app's
 * default preferences file.
 */
package g9;

/** Kotlin's null and equality checks, with the app's own helpers that were merged into them. */
public final class m_2 {
    private m_2() {
    }

    /** Whether two values are equal, nulls included. */
    public static boolean b(Object first, Object second) {
        // A null first value equals only null; otherwise first's equals decides, so b(null, null)
        // is true and b("a", null) asks "a".equals(null).
        return first == null ? second == null : first.equals(second);
    }

    /** Fails when a value is null. */
    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Fails when the value of an expression is null. */
    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Fails when a parameter is null. */
    public static void g(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /**
     * The status tree the user granted in the folder picker (request 3434), kept as a persisted
     * tree permission, or null while there is none.
     */
    public static androidx.documentfile.provider.DocumentFile m(android.content.Context context) {
        // Only grants the app persisted earlier are listed; the first one that qualifies wins, so
        // with several trees the resolver's order decides which is returned.
        for (android.content.UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            java.util.List<String> segments = permission.getUri().getPathSegments();
            // A tree URI's path is "tree" followed by the document id, hence at least two
            // segments; write-only grants and single-document URIs are skipped.
            if (permission.isReadPermission() && segments.size() >= 2 && "tree".equals(segments.get(0))) {
                return androidx.documentfile.provider.DocumentFile.fromTreeUri(context, permission.getUri());
            }
        }
        return null;
    }

    /** The remote-config integer under key (the app's helper merged in here). */
    public static Integer l(String key) {
        return utils.AppUtils.getRemoteInt(key);
    }

    /**
     * The folder that saved statuses go to: the folder chosen in Settings (stored under
     * pref_save_folder_key), else the new saved folder.
     */
    public static String k(android.content.Context context) {
        // Reads the default preferences file, named after the package plus _preferences and opened
        // in private mode (0), so a value saved by the preference screen is seen here.
        String chosen = context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getString(
                context.getString(statussaver.statusdownloader.downloadstatus.videoimagesaver.R.string.pref_save_folder_key), null);
        // Only an absent value falls back to n; any stored string is returned as it is.
        return chosen != null ? chosen : n(context);
    }

    /** The new saved folder, under the shared Pictures folder. */
    public static String n(android.content.Context context) {
        // Gives an absolute path of the form <Pictures>/Status Saver; this method neither creates
        // nor checks the folder.
        return android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + "/Status Saver";
    }

    /** The old saved folder, at the root of the shared storage, used before scoped storage. */
    public static String o(android.content.Context context) {
        // Uses the same folder name directly under the storage root, so the old and new paths
        // differ only by the Pictures level.
        return android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver";
    }

    /** Fails for a lateinit property read before it was set. */
    public static void z(String property) {
        // Throws on every call, so code after a call to z is never reached.
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}

/*
 * Static helpers: an analytics logger, a MIME pattern matcher, and document checks that work out
 * which storage a DocumentFile lies on and where it sits. j, k and g build on the scheme and
 * authority tests p, q and r, and g uses j's storage id to strip the storage root from the path.
 */
package com.bumptech.glide;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's own helpers that R8 merged into a Glide-named class. */
public final class c_2 {
    private c_2() {
    }

    /** Logs an analytics event; each value goes in as parameter value_1, value_2, ... */
    public static void t(Context context, String event, String... values) {
        // With the values ("a", "b") the event gets value_1 = "a" and value_2 = "b"; with no
        // values it gets an empty Bundle.
        Bundle params = new Bundle();
        for (int i = 0; i < values.length; i++) {
            params.putString("value_" + (i + 1), values[i]);
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    // Whether a MIME type matches a pattern such as "image/*": "*/*" matches everything, "type/*"
    // every subtype of type, anything else only itself (case-insensitive).
    public static boolean u(String mimeType, String pattern) {
        if (mimeType == null || pattern == null) {
            return false;
        }
        if (pattern.equals("*/*")) {
            return true;
        }
        if (pattern.endsWith("/*")) {
            return mimeType.toLowerCase().startsWith(pattern.substring(0, pattern.length() - 1).toLowerCase());
        }
        return mimeType.equalsIgnoreCase(pattern);
    }

    // SimpleStorage-style document helpers (the library is not served), on the platform's calls.

    /** The display name of a document. */
    public static String i(androidx.documentfile.provider.DocumentFile file) {
        return file.getName();
    }

    /**
     * The storage id of a document: "primary" for the shared storage, a volume id such as
     * 1A2B-3C4D for a removable one, "" when unknown.
     */
    public static String j(androidx.documentfile.provider.DocumentFile file, Context context) {
        android.net.Uri uri = file.getUri();
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (q(file)) {
            // This is checked before the generic /storage/ case, so a primary path under /storage/
            // is not taken for a removable volume.
            if (path.startsWith(android.os.Environment.getExternalStorageDirectory().getAbsolutePath())) {
                return "primary";
            }
            if (path.startsWith("/storage/")) {
                String rest = path.substring("/storage/".length());
                int slash = rest.indexOf('/');
                // For /storage/ABCD-1234/DCIM the id is the part after /storage/ up to the next
                // slash, ABCD-1234; a path with no further slash returns the whole rest.
                return slash == -1 ? rest : rest.substring(0, slash);
            }
            return "";
        }
        if (p(file)) {
            int colon = path.indexOf(':');
            String before = colon == -1 ? "" : path.substring(0, colon);
            // For /tree/primary:Media the text before the first colon is /tree/primary, and its
            // last segment, primary, is the id; with no colon the result is "".
            return before.substring(before.lastIndexOf('/') + 1);
        }
        if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            return "primary";
        }
        return "";
    }

    /** Whether a document lies on the primary shared storage. */
    public static boolean k(androidx.documentfile.provider.DocumentFile file, Context context) {
        String path = file.getUri().getPath() == null ? "" : file.getUri().getPath();
        // Only tree uris and file uris can give true; a single-document uri on primary storage
        // fails both tests.
        return (r(file) && "primary".equals(j(file, context)))
                || (q(file) && path.startsWith(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()));
    }

    /** Whether a document comes from the external storage documents provider. */
    public static boolean p(androidx.documentfile.provider.DocumentFile file) {
        return "com.android.externalstorage.documents".equals(file.getUri().getAuthority());
    }

    /** Whether a document is a plain file (a file:// uri). */
    public static boolean q(androidx.documentfile.provider.DocumentFile file) {
        return "file".equals(file.getUri().getScheme());
    }

    /** Whether a document was reached through a document tree uri. */
    public static boolean r(androidx.documentfile.provider.DocumentFile file) {
        String path = file.getUri().getPath();
        return path != null && path.startsWith("/tree/");
    }

    /** The path of a document below the root of its storage, without leading or trailing '/'. */
    public static String g(androidx.documentfile.provider.DocumentFile file, Context context) {
        String path = file.getUri().getPath() == null ? "" : file.getUri().getPath();
        String storageId = j(file, context);
        String basePath = "";
        if (q(file)) {
            String root = "primary".equals(storageId)
                    ? android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                    : "/storage/" + storageId;
            // With the primary root /storage/emulated/0, the path /storage/emulated/0/DCIM/a.jpg
            // gives /DCIM/a.jpg; a path outside the root gives an empty base path.
            basePath = path.startsWith(root) ? path.substring(root.length()) : "";
        } else if (p(file) && path.contains("/document/" + storageId + ":")) {
            basePath = y9.g_2.J(path, "/document/" + storageId + ":");
        }
        // Any uri that is neither a file uri nor an external-storage document containing the
        // marker reaches this call with an empty base path.
        return eventloop.y_2.O(basePath);
    }
}

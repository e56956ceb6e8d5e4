/*
 * Static forwarders: each method passes its arguments unchanged to one g9.m_2 call and returns
 * that call's result, adding no checks of its own.
 */
package runtime;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

/** Kotlin's null and equality checks, with the app's folder look-ups that were merged into them. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        g9.m_2.g(value, parameter);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        g9.m_2.f(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        g9.m_2.z(property);
    }

    public static boolean areEqual(Object first, Object second) {
        return g9.m_2.b(first, second);
    }

    /** The folder that saved statuses go to. */
    public static String getGalleryPath(Context context) {
        return g9.m_2.k(context);
    }

    /** The status folder tree the user granted, or null before it is granted. */
    public static DocumentFile getStatusTree(Context context) {
        return g9.m_2.m(context);
    }
}

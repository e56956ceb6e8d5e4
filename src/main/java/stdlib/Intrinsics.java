/*
 * Static forwarders to Kotlin's Intrinsics checks, plus two unrelated helpers: dp-to-pixel
 * rounding and a remote-config number read. checkExpressionValueIsNotNull forwards to the same
 * check as checkNotNullExpressionValue.
 */
package stdlib;

import android.content.Context;

import config.RemoteConfigFlags;

/** Kotlin's null checks, with the app's own helpers that were merged into them. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** dp in pixels on this context's screen. */
    public static int j(Context context, int dp) {
        // Example: 10 dp at density 1.75 is 17.5, which Math.round turns into 18; at density 3 the
        // result is 30.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The remote-config number under key. */
    public static Number l(String key) {
        return RemoteConfigFlags.getInt(key);
    }
}

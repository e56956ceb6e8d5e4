package y;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat (R8 name). */
public final class h_2 {
    private h_2() {
    }

    /** Whether the app should explain why it asks for a permission before asking again. */
    public static boolean e(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}

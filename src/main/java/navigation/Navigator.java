/*
 * Starts MainActivity from any activity without extra flags and without finishing the caller, so
 * the caller stays on the back stack unless it finishes itself.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;

/** Where the app goes next. */
public final class Navigator {
    private Navigator() {
    }

    /** Opens the main screen. from names the asking screen (1: the splash); every caller goes there. */
    public static void openNext(Activity activity, int from) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}

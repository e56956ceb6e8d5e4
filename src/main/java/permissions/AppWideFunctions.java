/*
 * Builds the notification-permission dialog from the dlg_notification_permission layout. Before
 * wiring the buttons it reads two facts: whether the permission was asked before
 * (notif_permission_asked in the app's default preferences file), and whether Android will still
 * show its request. Both facts go to NotificationPermissionListener on the Allow button, which
 * picks between a fresh request and the settings screen. Cancel gets a DialogDismissClickListener.
 */
package permissions;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.misc.DialogDismissClickListener;
import app.misc.NotificationPermissionListener;

import d.m_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/** The notification-permission dialog of the main screen's menu. */
public final class AppWideFunctions {
    private AppWideFunctions() {
    }

    /**
     * Allow asks for the permission (9304), or, once it was refused and Android will not ask again,
     * opens the app's notification settings (9100); onDone runs before the request.
     */
    public static void requestNotificationPermission(Activity activity, View.OnClickListener onDone) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_notification_permission, null);
        m_2 dialog = new m_2(activity);
        dialog.setView(view);
        boolean askedBefore = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0)
                .getBoolean("notif_permission_asked", false);
        // Below API 33 canAskAgain is simply false, because the && short-circuits before
        // ActivityCompat is asked about a permission that level does not have.
        boolean canAskAgain = Build.VERSION.SDK_INT >= 33
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
        view.findViewById(R.id.btn_notification_allow).setOnClickListener(
                new NotificationPermissionListener(dialog, askedBefore, canAskAgain, activity, onDone));
        view.findViewById(R.id.btn_notification_cancel).setOnClickListener(new DialogDismissClickListener(dialog, 1));
        dialog.show();
    }
}

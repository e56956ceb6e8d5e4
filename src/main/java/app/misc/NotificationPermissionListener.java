/*
 * Click handler for a notification-permission dialog that first dismisses the dialog and then
 * takes at most one of two paths. When storage was needed but not granted at start, it passes the
 * activity on with request code 9100. Otherwise, on API 33 and later, it runs the
 * POST_NOTIFICATIONS call with request code 9304.
 */
package app.misc;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import d.m_2;
import d.n0_2;

import u7.r0_2;

public final class NotificationPermissionListener implements View.OnClickListener {

    public final boolean $needsStorage;
    public final boolean $storageGrantedOnStart;
    public final Activity $this_showNotificationDialog;
    /**
     * May be null; when set, it runs just before the POST_NOTIFICATIONS call, and only on API 33
     * and above.
     */
    public final View.OnClickListener nextListener;
    public final m_2 dialog;

    @Override
    public final void onClick(View v) {
        n0_2 dialog = this.dialog;
        g9.m_2.g(dialog, "$dialog");
        Activity this_showNotificationDialog = $this_showNotificationDialog;
        g9.m_2.g(this_showNotificationDialog, "$this_showNotificationDialog");
        dialog.dismiss();
        // $needsStorage: the permission was asked for before; $storageGrantedOnStart: Android may
        // still ask again. Asked and refused for good, only the settings (9100) can turn it on.
        if ($needsStorage && !$storageGrantedOnStart) {
            r0_2.D(this_showNotificationDialog, 9100);
        } else if (Build.VERSION.SDK_INT >= 33) {
            View.OnClickListener onClickListener = nextListener;
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            r0_2.H(this_showNotificationDialog, new String[]{"android.permission.POST_NOTIFICATIONS"}, 9304);
        }
    }

    public NotificationPermissionListener(m_2 dialog, boolean needsStorage, boolean storageGrantedOnStart,
            Activity activity, View.OnClickListener nextListener) {
        this.dialog = dialog;
        this.$needsStorage = needsStorage;
        this.$storageGrantedOnStart = storageGrantedOnStart;
        this.$this_showNotificationDialog = activity;
        this.nextListener = nextListener;
    }
}

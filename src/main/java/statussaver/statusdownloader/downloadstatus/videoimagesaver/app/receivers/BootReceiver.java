/*
 * Broadcast receiver that reacts to boot and reboot actions by reading two boolean settings from
 * the app's default shared preferences, then starts NotifyStatusService when either setting is on
 * and r0_2.w returns false for the context. The alert-service setting is read first, and the
 * auto-save setting is read only when the alert-service setting is off. Failures inside the
 * preference and start steps are caught and passed to r0_2.l.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import g9.m_2;

import gb.a_2;

import java.util.Objects;

import s5.q1_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService;

import u7.r0_2;

import androidx.core.content.ContextCompat;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        a_2.a.getClass();
        Objects.toString(context);
        Objects.toString(intent);
        Object[] args = new Object[0];
        q1_2.k(args);
        
        // A null intent has no action to test, so the receiver returns before calling
        // intent.getAction().
        if (intent == null) {
            return;
        }

        // The action is checked against the boot-completed, locked-boot-completed and reboot
        // actions and two quick-power-on actions; for any other action the method ends with no
        // effect.
        if (m_2.b(intent.getAction(), "android.intent.action.BOOT_COMPLETED") ||
                m_2.b(intent.getAction(), "android.intent.action.LOCKED_BOOT_COMPLETED") ||
                m_2.b(intent.getAction(), "android.intent.action.REBOOT") ||
                m_2.b(intent.getAction(), "android.intent.action.QUICKBOOT_POWERON") ||
                m_2.b(intent.getAction(), "com.htc.intent.action.QUICKBOOT_POWERON")) {
            if (context != null) {
                    try {
                        Context appContext = context;
                        // Opening packageName plus "_preferences" in mode 0, which is
                        // Context.MODE_PRIVATE, reaches the same file that
                        // PreferenceManager.getDefaultSharedPreferences uses; a missing key reads
                        // as false.
                        SharedPreferences sharedPrefs = appContext.getSharedPreferences(
                                appContext.getPackageName() + "_preferences", 0);
                        m_2.f(sharedPrefs, "getDefaultSharedPreferences(appContext)");
                        String key = appContext.getString(R.string.pref_alert_service_key);
                        m_2.f(key, "appContext.getString(keyResID)");
                        boolean enable = sharedPrefs.getBoolean(key, false);

                        // enable2 stays false unless the alert setting is off, so the second read
                        // is skipped when the first setting already allows the start.
                        boolean enable2 = false;
                        if (!enable) {
                            Context appContext2 = context;
                            SharedPreferences sharedPrefs2 = appContext2.getSharedPreferences(
                                    appContext2.getPackageName() + "_preferences", 0);
                            m_2.f(sharedPrefs2, "getDefaultSharedPreferences(appContext)");
                            String key2 = appContext2.getString(R.string.pref_auto_save_key);
                            m_2.f(key2, "appContext.getString(keyResID)");
                            enable2 = sharedPrefs2.getBoolean(key2, false);
                        }

                        if (enable || enable2) {
                            // The service is started only when r0_2.w returns false for this
                            // context; a true result skips the start entirely.
                            boolean running = r0_2.w(context);
                            if (!running) {
                                Intent i = new Intent(context, NotifyStatusService.class);
                                // From API 26 the service is started in the foreground and the method
                                // returns. Older versions fall through to a plain startService.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    ContextCompat.startForegroundService(context, i);
                                    return;
                                }
                                context.startService(i);
                            }
                        }
                    } catch (Throwable e) {
                        r0_2.l(e);
                    }
            }
        }
    }
}

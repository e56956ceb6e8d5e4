/*
 * Checks the boot broadcast against the alert preference. The helper writes the flag into the
 * default shared preferences file, sends the boot action, runs the main looper, and returns the
 * first service start the shadow application recorded. It returns null when nothing was started.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService;
import testing.AppTest;

public class BootReceiverTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent bootStartsService(boolean alert) {
        // commit() writes synchronously, so the flag is stored before the broadcast is delivered.
        // packageName + "_preferences" is the file name PreferenceManager uses for default
        // preferences.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.pref_alert_service_key), alert).commit();
        // The manifest's receiver gets the system's boot broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper; without idle the receiver would not have
        // run and no start would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsServiceWhenAlertIsOn() {
        Intent started = bootStartsService(true);
        assertEquals(NotifyStatusService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bootLeavesServiceOffWhenAlertIsOff() {
        assertNull(bootStartsService(false));
    }
}

/*
 * Drives NotifyStatusService against a status folder created on external storage, with
 * ExternalStorageDocuments installed over Android/media. Each case starts the service through a
 * ServiceController and finds the FileObserver it put on that folder. It then delivers the create
 * and close-write events a real write produces, by hand. Results are read from the notification
 * manager's shadow under id 5002 and from the folder named by m_2.k. The preferences set
 * beforehand decide whether an alert, a copy or neither is expected.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import g9.m_2;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DirectoryObserverNew;
import testing.AppTest;
import testing.ExternalStorageDocuments;

public class NotifyStatusServiceTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File statuses;

    @Before
    public void whatsAppStatusFolder() throws Exception {
        File external = Environment.getExternalStorageDirectory();
        ExternalStorageDocuments.install(app, external, "Android/media");
        statuses = new File(external, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // The folder already holds a file before the service starts, so assertions look only at
        // the later arrival, new.jpg.
        Files.write(new File(statuses, "old.jpg").toPath(), new byte[] {9});
    }

    private void setPref(int keyRes, boolean value) {
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(keyRes), value).commit();
    }

    /**
     * Polls for up to 5000 ms of wall time, running the main looper and sleeping 50 ms each round,
     * so results posted back from other threads can land; a result ready at 120 ms is seen in
     * about the third round. On timeout the final assertTrue fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the service and returns the observer it set up on the WhatsApp status folder. */
    private DirectoryObserverNew startAndFindObserver(ServiceController<NotifyStatusService> controller)
            throws InterruptedException {
        NotifyStatusService service = controller.create().startCommand(0, 1).get();
        // The observer list may still be empty right after startCommand, hence the wait. The cast
        // throws ClassCastException if the service holds another FileObserver type.
        await(() -> !service.observers.isEmpty());
        for (FileObserver observer : service.observers) {
            // File.equals compares path strings, so the observer must hold exactly this path, not
            // a canonical or content-URI form of it.
            if (((DirectoryObserverNew) observer).getParentPath().equals(statuses)) {
                return (DirectoryObserverNew) observer;
            }
        }
        throw new AssertionError("no observer on " + statuses);
    }

    /** The kernel's events for a file written into the folder: created, then closed after writing. */
    private void arrive(DirectoryObserverNew observer, String name, byte[] content) throws Exception {
        // The bytes are written before either event fires, so the CLOSE_WRITE handler finds the
        // finished file. The events follow the order the kernel would send them.
        Files.write(new File(statuses, name).toPath(), content);
        observer.onEvent(FileObserver.CREATE, name);
        observer.onEvent(FileObserver.CLOSE_WRITE, name);
    }

    @Test
    public void newStatusPostsAlertThatOpensMainActivity() throws Exception {
        setPref(R.string.pref_alert_service_key, true);
        ServiceController<NotifyStatusService> controller = Robolectric.buildService(NotifyStatusService.class);

        arrive(startAndFindObserver(controller), "new.jpg", new byte[] {1, 2});

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns null when nothing was posted under that id, so assertNotNull is
        // the check that the alert went out.
        Notification alert = shadowOf(manager).getNotification(5002);
        assertNotNull(alert);
        assertEquals(app.getString(R.string.new_status_available), shadowOf(alert).getContentText().toString());
        Intent opened = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Auto-save is off: nothing lands in the saved folder.
        assertTrue(!new File(m_2.k(app), "new.jpg").exists());
        controller.destroy();
    }

    @Test
    public void autoSaveCopiesNewStatusIntoSavedFolder() throws Exception {
        setPref(R.string.pref_auto_save_key, true);
        ServiceController<NotifyStatusService> controller = Robolectric.buildService(NotifyStatusService.class);

        arrive(startAndFindObserver(controller), "new.jpg", new byte[] {1, 2});

        File saved = new File(m_2.k(app), "new.jpg");
        // The copy is awaited twice, first until the file exists and then until its length matches
        // the two source bytes, because the file can appear before its content is complete.
        await(saved::exists);
        await(() -> saved.length() == 2);
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(saved.toPath()));
        // Alerts are off: no new-status notification.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(5002));
        controller.destroy();
    }

    @Test
    public void stopActionStopsTheService() {
        setPref(R.string.pref_alert_service_key, true);
        ServiceController<NotifyStatusService> controller = Robolectric.buildService(NotifyStatusService.class);
        NotifyStatusService service = controller.create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        // The stop command is the ongoing foreground notification's first action. The intent saved
        // in its PendingIntent is delivered to the same service as start id 2.
        Intent stop = shadowOf(ongoing.actions[0].actionIntent).getSavedIntent();

        controller.withIntent(stop).startCommand(0, 2);

        // isStoppedBySelf becomes true once the service has called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }
}

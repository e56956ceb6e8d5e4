package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.worker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import app.status.StatusRepository;
import g9.m_2;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import testing.AppTest;

public class MigrateFilesWorkerTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    private File oldFolderWithStatuses() throws Exception {
        File old = new File(m_2.o(app));
        old.mkdirs();
        Files.write(new File(old, "a.jpg").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(old, "b.mp4").toPath(), new byte[] {4, 5});
        Files.write(new File(old, "notes.txt").toPath(), new byte[] {6});
        return old;
    }

    /** The repository the app builds enqueues the worker; on legacy storage it moves the statuses once. */
    @Test
    public void legacyStorageCopiesOldSavedStatusesIntoNewFolder() throws Exception {
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        oldFolderWithStatuses();

        GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);

        long end = System.currentTimeMillis() + 5000;
        while (!prefs().getBoolean("data_migrated", false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(prefs().getBoolean("data_migrated", false));
        File target = new File(m_2.n(app));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(target, "a.jpg").toPath()));
        assertArrayEquals(new byte[] {4, 5}, Files.readAllBytes(new File(target, "b.mp4").toPath()));
        assertFalse(new File(target, "notes.txt").exists());
    }

    /** Scoped storage without the legacy flag: nothing is copied and the flag stays unset. */
    @Test
    public void withoutLegacyStorageNothingIsCopied() throws Exception {
        ShadowEnvironment.setIsExternalStorageLegacy(false);
        oldFolderWithStatuses();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);

        ListenableWorker.Result result = new MigrateFilesWorker(app, params).doWork();

        assertEquals(ListenableWorker.Result.failure(), result);
        assertFalse(new File(m_2.n(app), "a.jpg").exists());
        assertFalse(prefs().contains("data_migrated"));
    }
}

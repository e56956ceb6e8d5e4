/*
 * Robolectric tests of the main screen's first status tab, run against a status folder exposed
 * through a document tree. Each test creates the folder under the shadow external storage,
 * installs ExternalStorageDocuments over it, builds MainActivity, and then polls with waitFor,
 * because the tab loads on background threads. Other test classes reuse the static helpers
 * statusTab, names and waitFor, so changing their behaviour affects those classes too.
 */
package app.livestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import testing.AppTest;
import testing.ExternalStorageDocuments;

/** The WhatsApp status tab of the main screen over a document-tree status folder (sdk 35). */
public class LiveStatusFragmentTest extends AppTest {
    private Application app;
    private File statuses;

    @Before
    public void grantStatusFolder() {
        app = RuntimeEnvironment.getApplication();
        File external = Environment.getExternalStorageDirectory();
        statuses = new File(external, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // The folder and its provider must exist before the activity is built, because the first
        // scan happens without any further action from the test.
        ExternalStorageDocuments.install(app, external, "Android/media");
    }

    @Test
    public void listsImagesAndVideosNewestFirstAndRefreshesWhenTheAppComesBack() throws Exception {
        // The modification times set the order: old 1 000 000, clip 2 000 000, new 3 000 000,
        // notes 4 000 000. The text file is the newest, but it is neither an image nor a video, so
        // it appears in no list.
        status("old.jpg", 1_000_000L);
        status("new.jpg", 3_000_000L);
        status("clip.mp4", 2_000_000L);
        status("notes.txt", 4_000_000L);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LiveStatusFragment tab = statusTab(controller.get(), 0);

        // The repository sorts documents oldest first (SortComparator kind 8) and the tab reverses
        // them (g9.h_2.t), so the newest status comes first.
        waitFor(() -> names(tab.imageAdapter.items).size() == 2);
        assertEquals(List.of("new.jpg", "old.jpg"), names(tab.imageAdapter.items));
        assertEquals(List.of("clip.mp4"), names(tab.videoAdapter.items));

        // A document tree gets no FileObserver (watchDirectory checks it as a file): the app
        // rescans it when the main screen resumes, as after a visit to the messenger.
        status("newest.jpg", 5_000_000L);
        // Drives the activity through a full stop and restart so that onResume runs again, which
        // is what triggers the rescan.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> names(tab.imageAdapter.items).size() == 3);
        assertEquals(List.of("newest.jpg", "new.jpg", "old.jpg"), names(tab.imageAdapter.items));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyStateWhoseActionOpensWhatsApp() {
        // A launcher entry for the messenger package lets the package manager resolve it, so the
        // empty state's action has an app to start.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.whatsapp");
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, whatsApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveStatusFragment tab = statusTab(activity, 0);

        EmptyRecyclerView images = (EmptyRecyclerView) tab.binding.ervImages;
        // The folder was created empty in the @Before method, so the empty views appear once the
        // first scan finishes.
        waitFor(() -> images.emptyViewsGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, images.headlineText.getVisibility());
        assertEquals(View.GONE, images.getRecyclerView().getVisibility());
        images.actionButton.performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // Accepts either an explicit component or a package-targeted intent, so the check does not
        // depend on how the app builds the intent.
        assertEquals("com.whatsapp", started.getComponent() != null
                ? started.getComponent().getPackageName() : started.getPackage());
    }

    private void status(String name, long modified) throws IOException {
        File file = new File(statuses, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // The ordering assertions depend on these times, so a failed setLastModified fails the
        // test here rather than later.
        assertTrue(file.setLastModified(modified));
    }

    public static LiveStatusFragment statusTab(MainActivity activity, int index) {
        // Waits until the adapter holds a fragment at index and that fragment's binding is set,
        // because fragments are added and their views created after setup returns.
        waitFor(() -> activity.fragmentAdapter.fragments.size() > index
                && ((LiveStatusFragment) activity.fragmentAdapter.fragments.get(index)).binding != null);
        return (LiveStatusFragment) activity.fragmentAdapter.fragments.get(index);
    }

    public static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Every item must be a StatusItem; any other type throws ClassCastException.
            names.add(((StatusItem) item).getName());
        }
        return names;
    }

    /** Idles the main looper until the condition holds (IO work runs on its own threads), at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Running the queued main-looper tasks first delivers results that background threads
            // have posted. The condition is then checked before the deadline, so a condition that
            // is already met never waits.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            try {
                // Sleeps between rounds to give the IO threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Exercises the full-screen viewer from two entry points. In the first, two images go into the
 * status folder and MainActivity's tab loads them. The second row is bound and tapped, and the
 * recorded intent becomes a MediaActivity that saves and shares. The other entry point opens files
 * from savedFolder directly through ItemPreviewLauncher with a Gson list of StatusItems, to check
 * that delete acts only after the dialog is confirmed. setUp writes two preference values and
 * records the folder m_2.k returns as savedFolder.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.livestatus.LiveStatusFragment;
import app.livestatus.StatusItem;

import com.google.gson.Gson;

import helpers.ItemPreviewLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.BaseStatusHolder;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import testing.AppTest;

public class MediaActivityTest extends AppTest {
    private Context context;
    private File savedFolder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putBoolean("is_not_user_first_time", true).putInt("open_count_for_remove_ads", 100).apply();
        savedFolder = new File(g9.m_2.k(context));
    }

    /**
     * Writes four bytes, the last being the name's length, so names of different lengths get
     * different content. setLastModified then fixes the timestamp: first.jpg gets 1,000,000 ms and
     * second.jpg gets 2,000,000 ms, so the two files never share a time.
     */
    private static File write(File folder, String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3, (byte) name.length()});
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Each round also moves the main looper's fake clock 250 ms ahead, so delayed posts fire.
     * After 5 s of wall time it throws with the given description.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws Exception {
        long wallEnd = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > wallEnd) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /**
     * Registers an activity with a DEFAULT-category filter for the action and MIME type. DEFAULT
     * is needed because implicit startActivity only resolves activities that declare it. A
     * malformed type is rethrown as an unchecked exception.
     */
    private static void handle(Context context, String action, String type) {
        ComponentName handler = new ComponentName("com.example.handler", "com.example.handler.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void tappingTheSecondImageOpensItAndItSavesAndShares() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        write(statuses, "first.jpg", 1_000_000L);
        write(statuses, "second.jpg", 2_000_000L);
        testing.ExternalStorageDocuments.install(context, Environment.getExternalStorageDirectory(), "Android/media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda store the found fragment, since lambdas can only
        // capture effectively final locals.
        LiveStatusFragment[] tab = new LiveStatusFragment[1];
        waitFor("the status tab's two images", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LiveStatusFragment
                        && ((LiveStatusFragment) fragment).imageAdapter.getItemCount() == 2) {
                    tab[0] = (LiveStatusFragment) fragment;
                }
            }
            return tab[0] != null;
        });
        StatusItem second = (StatusItem) tab[0].imageAdapter.items.get(1);
        RecyclerView list = ((EmptyRecyclerView) tab[0].binding.ervImages).getRecyclerView();
        // The holder is created and bound by hand at position 1 instead of being laid out by the
        // RecyclerView, so the click runs what the adapter bound for the second item.
        BaseStatusHolder holder = tab[0].imageAdapter.createViewHolder(list, 0);
        tab[0].imageAdapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position_key", -1));
        // The viewer is built from the intent the tap recorded, so it reads the list and position
        // 1 that the tap supplied.
        MediaActivity viewer = Robolectric.buildActivity(MediaActivity.class, started).setup().get();
        assertEquals(second, viewer.getCurrentStatus());

        // Saving completes later: the wait needs both the copied file and the changed button text,
        // and the button must then be disabled.
        viewer.binding.btnSave.performClick();
        File saved = new File(savedFolder, second.getName());
        waitFor("the saved copy", () -> saved.exists()
                && viewer.getString(R.string.viewer_saved).equals(viewer.binding.btnSave.getText().toString()));
        assertFalse(viewer.binding.btnSave.isEnabled());

        handle(viewer, Intent.ACTION_SEND, "image/*");
        viewer.binding.btnShare.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the shared stream is read
        // from that inner intent.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The shared URI is the item's own path parsed as a Uri; the scheme check above shows that
        // path is a content URI.
        assertEquals(Uri.parse(second.getPath()), stream);
    }

    /**
     * Wraps each file as a saved image item with its absolute path and starts them from a plain
     * Activity through ItemPreviewLauncher at position 0. MediaActivity is then built from the
     * recorded intent, so the list reaches it in the Gson JSON form the launcher sends.
     */
    private MediaActivity openSaved(File... files) {
        ArrayList<StatusItem> items = new ArrayList<>();
        for (File file : files) {
            StatusItem item = new StatusItem(file.getAbsolutePath(), StatusType.IMAGE, file.getName(), true);
            item.setInSavedList(true);
            items.add(item);
        }
        android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ItemPreviewLauncher.launch(0, list, new Gson().toJson(items));
        Intent started = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(MediaActivity.class, started).setup().get();
    }

    /**
     * Delete opens a confirmation AlertDialog instead of deleting at once. ShadowDialog returns
     * the latest dialog, so each call gets the one its own click opened.
     */
    private static AlertDialog confirmDelete(MediaActivity viewer) {
        viewer.binding.btnDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void deletingASavedStatusRemovesTheFileAndItsPageOnlyWhenConfirmed() throws Exception {
        File one = write(savedFolder, "one.jpg", 1_000L);
        File two = write(savedFolder, "two.jpg", 2_000L);
        MediaActivity viewer = openSaved(one, two);

        // Cancelling leaves the file and both pages in place.
        confirmDelete(viewer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(one.exists());
        assertEquals(2, viewer.pagerAdapter.getCount());

        // Confirming deletes only the current item, one.jpg at position 0. The pager drops to one
        // page showing two.jpg, and the activity stays open.
        confirmDelete(viewer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(one.exists());
        assertTrue(two.exists());
        assertEquals(1, viewer.pagerAdapter.getCount());
        assertEquals(Arrays.asList(two.getAbsolutePath()), Arrays.asList(viewer.getCurrentStatus().getPath()));
        assertFalse(viewer.isFinishing());
    }
}

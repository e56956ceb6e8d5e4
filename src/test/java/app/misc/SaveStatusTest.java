/*
 * Robolectric tests of saving a status. The first test puts one image in a document-tree status
 * folder and taps its save button. It then follows the copy into the folder that g9.m_2.k returns,
 * the Saved tab's refresh, and the status cell's change to a done state. The second test checks
 * the empty Saved tab's help action. Both drive the real MainActivity and poll with
 * LiveStatusFragmentTest's helpers.
 */
package app.misc;

import static app.livestatus.LiveStatusFragmentTest.names;
import static app.livestatus.LiveStatusFragmentTest.statusTab;
import static app.livestatus.LiveStatusFragmentTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.livestatus.LiveStatusFragment;
import app.livestatus.StatusItem;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import testing.AppTest;
import testing.ExternalStorageDocuments;

/** Saving a status from its cell on the WhatsApp tab, and the Saved tab (PageRegistry's page 4). */
public class SaveStatusTest extends AppTest {
    @Test
    public void theSaveButtonCopiesTheStatusAndTheSavedTabListsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File external = Environment.getExternalStorageDirectory();
        File statuses = new File(external, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // The copy is later compared byte for byte with these bytes.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5};
        Files.write(new File(statuses, "a.jpg").toPath(), bytes);
        ExternalStorageDocuments.install(app, external, "Android/media");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveStatusFragment statusTab = statusTab(activity, 0);
        LiveStatusFragment savedTab = statusTab(activity, 1);
        waitFor(() -> statusTab.imageAdapter.items.size() == 1);
        ImageButton save = saveButton(statusTab);
        // The drawable's resource id tells the two states apart: ic_save before saving, ic_done
        // once the status is saved.
        assertEquals(R.drawable.ic_save, shadowOf(save.getDrawable()).getCreatedFromResId());

        save.performClick();
        // The copy keeps its file name inside the folder that g9.m_2.k returns for the
        // application.
        File saved = new File(g9.m_2.k(app), "a.jpg");
        String savedMessage = app.getString(R.string.saved);
        waitFor(() -> savedMessage.equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));

        // The Saved tab's FileObserver on the saved folder refreshes it and makes the status tabs
        // rescan, so the cell shows the status saved and ignores further taps.
        waitFor(() -> names(savedTab.imageAdapter.items).equals(List.of("a.jpg")));
        waitFor(() -> shadowOf(saveButton(statusTab).getDrawable()).getCreatedFromResId() == R.drawable.ic_done);
        // Counts toasts before the second tap, so the check below proves the tap produced no new
        // toast.
        int toasts = ShadowToast.shownToastCount();
        saveButton(statusTab).performClick();
        // Gives any background work started by the tap time to finish and post to the main looper
        // before the counts are compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Saving it again through the same entry finds the file there.
        String path = ((StatusItem) statusTab.imageAdapter.items.get(0)).getPath();
        // Calls the save entry directly, with a null third argument and 4 as the last one. Because
        // the file already exists, this yields the already_exists toast.
        FileUtilsKt.saveFile(activity, path, null, 4);
        String exists = app.getString(R.string.already_exists);
        waitFor(() -> exists.equals(ShadowToast.getTextOfLatestToast()));
        // The Saved tab's cells show no save button.
        assertEquals(View.GONE, saveButton(savedTab).getVisibility());
    }

    @Test
    public void theEmptySavedTabOffersTheHowToUseHelp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Saved tab is found here as the second-to-last fragment of the adapter.
        LiveStatusFragment savedTab = statusTab(activity, activity.fragmentAdapter.fragments.size() - 2);
        EmptyRecyclerView images = (EmptyRecyclerView) savedTab.binding.ervImages;
        waitFor(() -> images.emptyViewsGroup.getVisibility() == View.VISIBLE);
        // With no saved files, the empty state's action button reads how_to_use.
        assertEquals(app().getString(R.string.how_to_use), images.actionButton.getText().toString());

        images.actionButton.performClick();

        // The help appears as a dialog whose standard message view holds how_to_use_text.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(app().getString(R.string.how_to_use_text),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Called afresh after each refresh, because the holder for position 0 may be rebound or
     * replaced when the list changes.
     */
    private static ImageButton saveButton(LiveStatusFragment tab) {
        RecyclerView list = ((EmptyRecyclerView) tab.binding.ervImages).getRecyclerView();
        // Measures and lays out the list at exactly 1080 by 1920, because
        // findViewHolderForAdapterPosition returns null until the list has laid out its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder.itemView.findViewById(R.id.ib_save);
    }
}

/*
 * Checks that MainActivity builds its bottom navigation and pager from the status folders on
 * external storage, and that selecting an item switches pages. It also checks that back returns to
 * the first tab and that toolbar items open an installed app or show a toast. The setup creates
 * two status folders and installs ExternalStorageDocuments over Android/media. startMain then
 * polls until both the menu and the adapter are filled, since they may still be empty right after
 * setup returns.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.livestatus.LiveStatusFragment;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.settings.SettingsFragment;
import testing.AppTest;
import testing.ExternalStorageDocuments;

/** Issue 4: the main screen's tabs come from the status folders found; its menu opens the messengers. */
public class MainActivityTabsTest extends AppTest {
    private Context context;

    @Before
    public void statusFolders() {
        context = RuntimeEnvironment.getApplication();
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media");
        File wa = new File(media, "com.whatsapp/WhatsApp/Media/.Statuses");
        File gb = new File(media, "com.gbwhatsapp/GBWhatsApp/Media/.Statuses");
        // mkdirs returns false if a folder already exists or cannot be made, so this asserts both
        // were freshly created; && short-circuits, so gb is not made when wa fails.
        assertTrue(wa.mkdirs() && gb.mkdirs());
        // Installed after the folders exist, over the same Android/media root they sit under.
        ExternalStorageDocuments.install(context, Environment.getExternalStorageDirectory(), "Android/media");
    }

    /**
     * Runs up to 100 rounds of idle plus a 50 ms sleep, about 5 seconds, and stops early once the
     * condition holds. It never fails on timeout; the later assertions catch that. The final idle
     * runs tasks posted during the last round.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both must be non-empty, since the index-based checks that follow read the menu and the
        // pages side by side.
        idleUntil(() -> activity.binding.navView.getMenu().size() > 0 && activity.fragmentAdapter.getCount() > 0);
        return activity;
    }

    @Test
    public void oneTabPerFolderFoundPlusSavedAndSettings_andAnItemShowsItsPage() throws Exception {
        MainActivity activity = startMain();

        Menu items = activity.binding.navView.getMenu();
        // Four items: the two folders created in setup, in that order, then the saved and settings
        // pages.
        assertEquals(4, items.size());
        assertEquals(context.getString(R.string.wa_status), items.getItem(0).getTitle().toString());
        assertEquals(context.getString(R.string.gb_wa), items.getItem(1).getTitle().toString());
        assertEquals(context.getString(R.string.saved), items.getItem(2).getTitle().toString());
        assertEquals(context.getString(R.string.settings), items.getItem(3).getTitle().toString());
        assertEquals(4, activity.fragmentAdapter.getCount());
        // The GB tab lists the GB folder, read through the granted document tree.
        String gbPath = activity.fragmentAdapter.fragments.get(1).requireArguments().getString("status_path_key");
        // The path argument is a document-tree content URI, so the folder's slashes appear
        // percent-encoded as %2F. gbPath is passed as the failure message so a mismatch prints it.
        assertTrue(gbPath, gbPath.startsWith("content://") && gbPath.endsWith("GBWhatsApp%2FMedia%2F.Statuses"));
        assertTrue(activity.fragmentAdapter.fragments.get(2).requireArguments().getBoolean("is_gallery_key"));
        assertTrue(activity.fragmentAdapter.fragments.get(3) instanceof SettingsFragment);

        // Menu item i must select pager page i and resume that page's fragment: item 2 gives page
        // 2 and item 3 gives page 3.
        activity.binding.navView.setSelectedItemId(items.getItem(2).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.vpSmart.getCurrentItem());
        assertTrue(activity.fragmentAdapter.fragments.get(2).isResumed());

        activity.binding.navView.setSelectedItemId(items.getItem(3).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.binding.vpSmart.getCurrentItem());
        assertTrue(activity.fragmentAdapter.fragments.get(3).isResumed());

        // Back on another tab returns to the first one.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.binding.vpSmart.getCurrentItem());
        assertEquals(items.getItem(0).getItemId(), activity.binding.navView.getSelectedItemId());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void menuOpensTheInstalledMessenger_orSaysItIsNotThere() throws Exception {
        // Registers a package with a MAIN/LAUNCHER activity so the package manager can build a
        // launch intent for it. Nothing is installed for the action_open_gb_wa item, so that item
        // should find no app.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(context.getPackageManager()).installPackage(whatsApp);
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        MainActivity activity = startMain();
        Menu menu = activity.binding.toolbar.getMenu();

        menu.performIdentifierAction(R.id.action_open_whats_app, 0);
        // getNextStartedActivity removes the recorded start, so the later null check sees only
        // what the second action started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, started.getComponent());

        menu.performIdentifierAction(R.id.action_open_gb_wa, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(context.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
    }
}

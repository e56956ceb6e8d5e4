package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import testing.AppTest;
import testing.ExternalStorageDocuments;

public class SplashActivityTest extends AppTest {
    private static final int TREE_FLAGS =
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
    private Context context;
    private Uri tree;

    @Before
    public void setUpStorage() {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsPrimary(true).setIsEmulated(true).build());
        tree = ExternalStorageDocuments.install(context, Environment.getExternalStorageDirectory(), "Android/media");
        // A fresh install: the picker has not been answered yet.
        context.getContentResolver().releasePersistableUriPermission(tree, TREE_FLAGS);
    }

    /** Starts the manifest's launcher activity by its MAIN/LAUNCHER intent. */
    private SplashActivity launch() throws Exception {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launcher.resolveActivity(context.getPackageManager());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (SplashActivity) controller.get();
    }

    private static void runLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void clickGrant() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_grant).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Takes the started requests off the list (newest first) and returns the folder picker's (3434). */
    private static ShadowActivity.IntentForResult takePicker(ShadowActivity shadow) {
        ShadowActivity.IntentForResult picker = null;
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode == 3434) {
                picker = next;
            }
        }
        return picker;
    }

    /** Takes the started intents off the list, newest first: their activity classes, or actions. */
    private static List<String> takeStarted(ShadowActivity shadow) {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
        return started;
    }

    @Test
    public void acceptingTermsAndGrantingTheFolderReachesMainScreen() throws Exception {
        SplashActivity splash = launch();
        View terms = splash.findViewById(R.id.terms_container);
        assertEquals(View.VISIBLE, terms.getVisibility());

        splash.findViewById(R.id.btn_accept).performClick();
        assertEquals(View.GONE, terms.getVisibility());
        clickGrant();

        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult picker = takePicker(shadow);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia"),
                picker.intent.getParcelableExtra("android.provider.extra.INITIAL_URI"));
        assertEquals(Arrays.asList(SAFTransparentActivity.class.getName(), Intent.ACTION_OPEN_DOCUMENT_TREE),
                takeStarted(shadow));

        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        runLooper(500);

        assertEquals(Arrays.asList(MainActivity.class.getName()), takeStarted(shadow));
        assertTrue(splash.isFinishing());

        // The next start remembers both: no terms, no storage dialog, straight on.
        Dialog grantDialog = ShadowDialog.getLatestDialog();
        SplashActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.terms_container).getVisibility());
        assertTrue(grantDialog == ShadowDialog.getLatestDialog());
        runLooper(500);
        assertEquals(Arrays.asList(MainActivity.class.getName()), takeStarted(shadowOf(again)));
    }

    @Test
    public void withoutAcceptingItStaysOnTheSplash() throws Exception {
        SplashActivity splash = launch();
        runLooper(15000);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.terms_container).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(), takeStarted(shadowOf(splash)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void cancelledPickerAsksAgain() throws Exception {
        SplashActivity splash = launch();
        splash.findViewById(R.id.btn_accept).performClick();
        clickGrant();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult picker = takePicker(shadow);
        takeStarted(shadow);

        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        runLooper(15000);

        assertEquals(Arrays.asList(), takeStarted(shadow));
        assertFalse(splash.isFinishing());
        clickGrant();
        assertNotNull(takePicker(shadow));
    }
}

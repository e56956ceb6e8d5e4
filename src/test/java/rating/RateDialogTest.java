/*
 * Robolectric tests of the exit dialog that asks for a rating when back is pressed on the first
 * tab, and of the notification dialog opened from the toolbar menu. backOnFirstTab switches the
 * exit dialog on through a remote-config default, presses back, and returns the dialog that is
 * showing. The tests then rate, cancel or exit, and check the started intents, the is_rated_before
 * preference, and whether the activity finishes.
 */
package rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SimpleRatingBar;
import testing.AppTest;

/** Issue 10: the rate-or-exit dialog on back from the first tab, and the notification dialog of the menu. */
public class RateDialogTest extends AppTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /** Starts the main screen with the exit dialog switched on remotely, and presses back on the first tab. */
    private Dialog backOnFirstTab(MainActivity activity) {
        // Set before back is pressed, because the back handler consults this key to choose between
        // showing the dialog and leaving.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("wa_ss_is_show_exit_dialog", (Object) true));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Back opened the dialog instead of closing the screen.
        assertFalse(activity.isFinishing());
        return dialog;
    }

    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once more so work posted during setup has run before the test presses back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void fiveStarsOpenTheStorePageAndCountAsRated() {
        MainActivity activity = startMain();
        Dialog dialog = backOnFirstTab(activity);
        SimpleRatingBar bar = dialog.findViewById(R.id.rating_bar);

        // A touch on the fifth star.
        RatingBar.OnRatingBarChangeListener touch = bar.getOnRatingBarChangeListener();
        bar.setRating(5f);
        // The listener is called directly with fromUser set to true, so the app treats the change
        // as a touch.
        touch.onRatingChanged(bar, 5f, true);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars lead to the store page for this package: the rating is recorded, the dialog
        // closes, and the screen stays open.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        assertTrue(prefs.getBoolean("is_rated_before", false));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void oneStarOpensTheFeedbackMail_cancelOnlyCloses() {
        MainActivity activity = startMain();
        Dialog dialog = backOnFirstTab(activity);
        dialog.findViewById(R.id.btn_rate_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Cancel starts nothing and does not count as rated, so the next back press shows the
        // dialog again.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs.getBoolean("is_rated_before", false));

        dialog = backOnFirstTab(activity);
        SimpleRatingBar bar = dialog.findViewById(R.id.rating_bar);
        // One step of the keypad gives half a star, which counts as one.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        // The rating reads exactly 1, and this low rating opens a mail draft to feedback_email
        // instead of the store page.
        assertEquals(1f, bar.getRating(), 0f);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(context.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(prefs.getBoolean("is_rated_before", false));

        // Rated now: back on the first tab leaves.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitButtonClosesTheDialogAndTheScreen() {
        MainActivity activity = startMain();
        Dialog dialog = backOnFirstTab(activity);
        dialog.findViewById(R.id.btn_rate_exit).performClick();
        assertFalse(dialog.isShowing());
        // Exit finishes the activity even though the user has not rated.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationItemShowsItsDialog_whoseConfirmAsksForThePermission() {
        // Notifications are switched off before the activity starts, so the menu item shows the
        // permission dialog.
        shadowOf(context.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = startMain();

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_notification, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_notification_allow).performClick();

        assertFalse(dialog.isShowing());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        // The answer comes back to onRequestPermissionsResult under 9304, and POST_NOTIFICATIONS
        // is the first permission asked for.
        assertEquals(9304, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
    }

    @Test
    public void notificationConfirm_onceRefusedForGood_opensTheNotificationSettings() {
        shadowOf(context.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // commit writes synchronously, so the activity already sees that the permission was asked
        // once. With that flag set, the app sends the user to settings instead of asking again.
        prefs.edit().putBoolean("notif_permission_asked", true).commit();
        MainActivity activity = startMain();

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_notification, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_notification_allow).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult settings =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.getAction());
        // Settings open for a result under code 9100, with the same action that r0_2.D starts, and
        // no permission request is made.
        assertEquals(9100, settings.requestCode);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}

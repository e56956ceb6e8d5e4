/*
 * Robolectric tests of the dialog that offers ad removal when the main screen opens. Each open()
 * builds a fresh MainActivity over the same preferences, and the app increments
 * open_count_for_remove_ads on each open. The test seeds that count to choose the open that shows
 * the dialog, then checks the dialog's buttons.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import itg.globe.billingmanager.billing.BillingDataSource;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import testing.AppTest;

public class RemoveAdsDialogTest extends AppTest {
    private SharedPreferences prefs;

    @Before
    public void freshUser() {
        // Clears the billing singleton so each test starts without a purchase left by an earlier
        // test.
        BillingDataSource.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        prefs.edit().putBoolean("is_not_user_first_time", true).putBoolean("is_rated_before", true).apply();
    }

    private MainActivity open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idles the main looper so that any dialog is already shown before shownDialog looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static RemoveAdsDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when the latest dialog is another kind and when it has been dismissed.
        return dialog instanceof RemoveAdsDialog && dialog.isShowing() ? (RemoveAdsDialog) dialog : null;
    }

    @Test
    public void everyThirdOpenOffersRemovalAndAPurchaseStopsIt() {
        // Starting from 1, the next open makes the count 2 and shows nothing; the open after that
        // makes it 3 and shows the dialog.
        prefs.edit().putInt("open_count_for_remove_ads", 1).apply();
        open();
        assertNull("second open", shownDialog());
        MainActivity activity = open();
        RemoveAdsDialog dialog = shownDialog();
        assertTrue("third open shows the dialog", dialog != null);

        dialog.findViewById(R.id.btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String premiumKey = activity.getString(R.string.is_premium);
        // Tapping remove only starts the purchase; the premium flag is written once the billing
        // source reports the purchase.
        assertFalse(prefs.contains(premiumKey));

        // markPurchased reports the remove_ads product as bought. Idling delivers that report to
        // the app, which then stores the premium flag.
        BillingDataSource.instance.markPurchased("remove_ads");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean(premiumKey, false));

        dialog.dismiss();
        prefs.edit().putInt("open_count_for_remove_ads", 5).apply();
        open();
        // The count still advances from 5 to 6, the third-open step that shows the dialog to other
        // users, but a premium user sees no dialog.
        assertEquals(6, prefs.getInt("open_count_for_remove_ads", 0));
        assertNull("premium users see no dialog", shownDialog());
    }

    @Test
    public void shareOpensTheFacebookSharerAndCloses() {
        prefs.edit().putInt("open_count_for_remove_ads", 2).apply();
        MainActivity activity = open();
        RemoveAdsDialog dialog = shownDialog();
        dialog.findViewById(R.id.btn_share_fb).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The shared address is the sharer link followed by the app_install_link string formatted
        // with the package name, without encoding.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u="
                        + activity.getString(R.string.app_install_link, activity.getPackageName()),
                started.getDataString());
        // The dialog closes after it starts the share.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeDismisses() {
        prefs.edit().putInt("open_count_for_remove_ads", 2).apply();
        open();
        RemoveAdsDialog dialog = shownDialog();
        dialog.findViewById(R.id.iv_close_remove_ads).performClick();
        assertFalse(dialog.isShowing());
    }
}

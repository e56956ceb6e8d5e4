/*
 * Robolectric tests of the direct-chat dialog opened from the main screen's menu. The @Before
 * method seeds preferences, sets the SIM country to India, opens the dialog through its menu item,
 * and polls until the country code field is filled, because the code arrives asynchronously. The
 * tests then type a phone number and a note and check the intents or toasts that the dialog's
 * buttons produce.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import countrypicker.CountryPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import testing.AppTest;

public class DirectChatDialogTest extends AppTest {
    private MainActivity activity;
    private DirectChatDialog dialog;

    @Before
    public void openDirectChatInIndia() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Writes to the default shared preferences file (the package name plus _preferences)
        // before the activity exists, so its startup reads these values.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putBoolean("is_not_user_first_time", true).putInt("open_count_for_remove_ads", 100).apply();
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // An empty network country leaves the SIM country as the one the dialog can use, which
        // yields the 91 asserted below.
        shadowOf(telephony).setNetworkCountryIso("");
        shadowOf(telephony).setSimCountryIso("in");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_direct_chat);
        dialog = (DirectChatDialog) ShadowDialog.getLatestDialog();
        TextView code = dialog.findViewById(R.id.tv_country_code);
        long end = SystemClock.uptimeMillis() + 5000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (code.getText().length() == 0 && SystemClock.uptimeMillis() < end);
    }

    private void type(String phone, String note) {
        ((EditText) dialog.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) dialog.findViewById(R.id.et_note)).setText(note);
    }

    @Test
    public void showsTheSimCountryCodeAndOpensTheChatInWhatsApp() {
        assertEquals("91", ((TextView) dialog.findViewById(R.id.tv_country_code)).getText().toString());
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registers an activity for the messenger package with a VIEW filter for https links on
        // wa.me, so an intent aimed at that package resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("wa.me", null);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);

        type("9876543210", "hi there");
        dialog.findViewById(R.id.btn_open_chat).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.whatsapp", started.getPackage());
        // The number is the country code followed by the typed digits (91 plus 9876543210), and
        // the space in the note is encoded as %20.
        assertEquals("https://wa.me/919876543210/?text=hi%20there", started.getDataString());
    }

    @Test
    public void shareHandsTheSendLinkToAChooser() {
        type("9876543210", "hi");
        dialog.findViewById(R.id.btn_share_link).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT. That intent's text is the
        // api link with the same phone number and note.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=hi",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEmptyPhoneToastsAndStartsNothing() {
        type("", "hi");
        dialog.findViewById(R.id.btn_open_chat).performClick();
        // With an empty number, neither button starts anything: open chat shows the phone_number
        // string as a toast, and share starts no activity.
        assertEquals(activity.getString(R.string.phone_number), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btn_share_link).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickingACountryChangesTheCode() {
        TextView code = dialog.findViewById(R.id.tv_country_code);
        code.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a fragment added with the DirectChatDialog class name as its tag, which is
        // how the test finds it.
        CountryPickerDialog picker = (CountryPickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DirectChatDialog.class.getName());
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        ListAdapter items = list.getAdapter();
        int germany = -1;
        // Scans all rows and keeps the last one whose label starts with Germany. A value of -1
        // means no row matched, and the next assert rejects that.
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().startsWith("Germany")) {
                germany = i;
            }
        }
        assertTrue(germany >= 0);
        list.performItemClick(null, germany, items.getItemId(germany));
        shadowOf(Looper.getMainLooper()).idle();

        // Choosing Germany sets the code to 49 and removes the picker fragment.
        assertEquals("49", code.getText().toString());
        assertTrue(!picker.isAdded());
    }
}

package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.livestatus.LiveStatusFragment;
import app.misc.RemoveAdsDialog;
import g9.m_2;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import testing.AppTest;
import testing.ExternalStorageDocuments;

/** Issue 11: the Settings tab as the main screen hosts it. */
public class SettingsFragmentTest extends AppTest {
    private Context context;
    private MainActivity activity;
    private SettingsFragment settings;

    @Before
    public void openSettingsTab() throws Exception {
        context = RuntimeEnvironment.getApplication();
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").mkdirs());
        ExternalStorageDocuments.install(context, Environment.getExternalStorageDirectory(), "Android/media");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> activity.fragmentAdapter.getCount() > 0
                && activity.fragmentAdapter.fragments.get(activity.fragmentAdapter.getCount() - 1) instanceof SettingsFragment
                && ((LiveStatusFragment) activity.fragmentAdapter.fragments.get(0)).binding != null);
        int last = activity.binding.navView.getMenu().size() - 1;
        activity.binding.navView.setSelectedItemId(activity.binding.navView.getMenu().getItem(last).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        settings = (SettingsFragment) activity.fragmentAdapter.fragments.get(activity.fragmentAdapter.getCount() - 1);
        assertTrue(settings.isResumed());
        // Dialogs the main screen may open on its own are out of the way.
        ShadowDialog.reset();
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).clearStartedServices();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the row that the Settings list shows for the preference under keyRes. */
    private void tap(int keyRes) {
        Preference preference = settings.findPreference(context.getString(keyRes));
        assertNotNull(preference);
        RecyclerView list = settings.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                .getPreferenceAdapterPosition(preference);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView.LayoutManager layoutOf(EmptyRecyclerView list) {
        return list.getRecyclerView().getLayoutManager();
    }

    @Test
    public void showsItsItems_andListStyleMakesStatusListsStaggered() {
        for (int title : new int[] {R.string.pref_list_style_title, R.string.pref_alert_service_title,
                R.string.pref_auto_save_title, R.string.pref_save_folder_title, R.string.pref_remove_ads_title,
                R.string.pref_rate_title, R.string.pref_policy_title, R.string.pref_share_title,
                R.string.pref_feedback_title}) {
            assertFalse(context.getString(title), keyOfTitle(title).isEmpty());
        }
        LiveStatusFragment statusTab = (LiveStatusFragment) activity.fragmentAdapter.fragments.get(0);
        assertFalse(layoutOf(statusTab.binding.ervImages) instanceof StaggeredGridLayoutManager);

        tap(R.string.pref_list_style_key);

        for (EmptyRecyclerView list : new EmptyRecyclerView[] {statusTab.binding.ervImages, statusTab.binding.ervVideos}) {
            RecyclerView.LayoutManager layout = layoutOf(list);
            assertTrue(layout instanceof StaggeredGridLayoutManager);
            assertEquals(2, ((StaggeredGridLayoutManager) layout).getSpanCount());
        }
        assertTrue(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                .getBoolean(context.getString(R.string.pref_list_style_key), false));
    }

    /** The key of the shown row whose title is the given string. */
    private String keyOfTitle(int title) {
        RecyclerView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Preference item = ((androidx.preference.PreferenceGroupAdapter) list.getAdapter()).getItem(i);
            if (item.isVisible() && context.getString(title).contentEquals(item.getTitle())) {
                return item.getKey();
            }
        }
        return "";
    }

    @Test
    public void removeAdsOpensItsDialog() {
        tap(R.string.pref_remove_ads_key);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemoveAdsDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shareAndPolicyStartTheirIntents() {
        tap(R.string.pref_share_key);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(context.getPackageName()));

        tap(R.string.pref_policy_key);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(context.getString(R.string.policy_url)), policy.getData());
    }

    @Test
    public void choosingAFolderStoresIt_onlyBeforeScopedStorage() {
        // Scoped storage (sdk 35): the item does nothing.
        tap(R.string.pref_save_folder_key);
        assertNull(ShadowDialog.getLatestDialog());

        File chosen = new File(Environment.getExternalStorageDirectory(), "MyStatuses");
        assertTrue(chosen.mkdirs());
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            tap(R.string.pref_save_folder_key);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ListView folders = findFirst(chooser.getWindow().getDecorView(), ListView.class);
        int index = -1;
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if ("MyStatuses".equals(folders.getAdapter().getItem(i))) {
                index = i;
            }
        }
        folders.performItemClick(null, index, index);
        findButton(chooser.getWindow().getDecorView(), context.getString(R.string.chooser_select)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(chosen.getAbsolutePath(), m_2.k(context));
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((TextView) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

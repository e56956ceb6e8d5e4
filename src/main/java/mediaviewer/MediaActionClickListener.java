/*
 * Dispatches a click by the action code given at construction: 0 reposts, 1 shares, 2 saves, and
 * any other value opens the delete confirmation. Each branch uses the activity's media list and
 * pager binding to find the item on the current page, so the pager index and the list must stay in
 * step. The save branch also keeps a click counter in shared preferences, and that counter decides
 * when the rating prompt appears.
 */
package mediaviewer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;
import com.bumptech.glide.c_2;

import eventloop.RemoteConfig;

import stdlib.Intrinsics;
import stdlib.CollectionsKt;

import java.util.ArrayList;

import layoutbinding.LayoutBinding;

import providers.StatusSaveCallback;

import rating.RatingHelper;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;

import app.livestatus.StatusItem;

public final class MediaActionClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller: 0, 1 and 2 pick repost, share and save, and every other value goes to
     * delete.
     */
    public final int action;
    public final MediaActivity activity;

    public MediaActionClickListener(MediaActivity mediaActivity, int i) {
        this.action = i;
        this.activity = mediaActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MediaActivity mediaActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MediaActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                ArrayList mediaList = mediaActivity.getMediaList();
                LayoutBinding mediaBinding = mediaActivity.binding;
                // A null binding throws the uninitialized-property error instead of acting with no
                // item.
                if (mediaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // If no item sits at the current page index, the click ends with nothing shared.
                StatusItem statusItem = (StatusItem) CollectionsKt.getOrNull(((ImageViewPager) mediaBinding.vpStatus).getCurrentItem(), mediaList);
                if (statusItem != null) {
                    // Repost passes true as the fourth argument where share passes false. The last
                    // argument comes from the remote repost link flag.
                    FileUtilsKt.shareStatus(mediaActivity, statusItem.getPath(), statusItem.getType(), true, RemoteConfig.getBoolean("wa_ss_is_add_link_on_repost"));
                    c_2.t(mediaActivity, "btn_repost", statusItem.getType().name() + " ");
                    return;
                }
                return;
            case 1:
                int i3 = MediaActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                ArrayList mediaList2 = mediaActivity.getMediaList();
                LayoutBinding mediaBinding2 = mediaActivity.binding;
                if (mediaBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StatusItem statusItem2 = (StatusItem) CollectionsKt.getOrNull(((ImageViewPager) mediaBinding2.vpStatus).getCurrentItem(), mediaList2);
                if (statusItem2 != null) {
                    // Same call as repost, but with false as the fourth argument and the share
                    // link flag.
                    FileUtilsKt.shareStatus(mediaActivity, statusItem2.getPath(), statusItem2.getType(), false, RemoteConfig.getBoolean("wa_ss_is_add_link_on_share"));
                    c_2.t(mediaActivity, "btn_share", statusItem2.getType().name() + " ");
                    return;
                }
                return;
            case 2:
                int i4 = MediaActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                ArrayList mediaList3 = mediaActivity.getMediaList();
                LayoutBinding mediaBinding3 = mediaActivity.binding;
                if (mediaBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StatusItem statusItem3 = (StatusItem) CollectionsKt.getOrNull(((ImageViewPager) mediaBinding3.vpStatus).getCurrentItem(), mediaList3);
                if (statusItem3 != null) {
                    FileUtilsKt.saveStatus(mediaActivity, statusItem3.getPath(), new StatusSaveCallback(mediaActivity, 8), 2);
                    c_2.t(mediaActivity, "btn_save", statusItem3.getType().name() + " ");
                    if (RemoteConfig.getBoolean("wa_ss_is_media_save_rate")) {
                        SharedPreferences sharedPref = mediaActivity.getSharedPreferences(mediaActivity.getPackageName() + "_preferences", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPref, "getDefaultSharedPreferences(appContext)");
                        // The value read here is tested, not the incremented one, and the first
                        // read defaults to 1 because nothing is stored yet. With a rate of 3,
                        // successive clicks read 1, 2, 3, so the third save click prompts, then
                        // the sixth, and so on.
                        int i5 = sharedPref.getInt("save_clicks_count", 1);
                        sharedPref.edit().putInt("save_clicks_count", i5 + 1).apply();
                        // A null rate skips the prompt, but the counter has already been bumped.
                        Number number = Intrinsics.l("wa_ss_media_save_clicks_rate");
                        if (number != null) {
                            // A rate of 0 or less never prompts, and the check also avoids a
                            // modulo by zero.
                            int rateEvery = number.intValue();
                            Integer clicksCount = i5;
                            Integer matchedCount = null;
                            // The rating prompt only comes up on every n-th save click
                            if (rateEvery > 0 && clicksCount.intValue() % rateEvery == 0) {
                                matchedCount = clicksCount;
                            }
                            if (matchedCount != null) {
                                matchedCount.intValue();
                                RatingHelper.show$default(mediaActivity, false, 0, 7);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                int i6 = MediaActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
                // Stores the consent text, then the delete text with DeleteConfirmListener and the
                // cancel text with DismissDialogListener, in the builder's params. It then builds
                // and shows the dialog.
                d.l_2 dialogBuilder = new d.l_2(view.getContext(), R.style.MaterialAlertDialog);
                d.h_2 alertParams = (d.h_2) dialogBuilder.m;
                alertParams.f = alertParams.a.getText(R.string.delete_consent);
                // The listener keeps the activity, not the item, so it re-reads the current page
                // when the user answers.
                DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(mediaActivity, dialogBuilder);
                Context context = alertParams.a;
                alertParams.g = context.getText(R.string.delete);
                alertParams.h = deleteConfirmListener;
                DismissDialogListener dismissDialogListener = new DismissDialogListener();
                alertParams.i = context.getText(R.string.cancel);
                alertParams.j = dismissDialogListener;
                // The dialog is shown even when no item is on the current page; the confirm
                // handler then deletes nothing.
                dialogBuilder.d().show();
                String[] strArr = new String[1];
                ArrayList mediaList4 = mediaActivity.getMediaList();
                LayoutBinding mediaBinding4 = mediaActivity.binding;
                if (mediaBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StatusItem statusItem4 = (StatusItem) CollectionsKt.getOrNull(((ImageViewPager) mediaBinding4.vpStatus).getCurrentItem(), mediaList4);
                // String.valueOf turns a missing item's type into the text "null".
                strArr[0] = String.valueOf(statusItem4 != null ? statusItem4.getType() : null);
                c_2.t(mediaActivity, "btn_delete", strArr);
                return;
        }
    }
}

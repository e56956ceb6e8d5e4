/*
 * Handles the confirm choice of the delete dialog that MediaActionClickListener builds. It takes
 * the status item on the pager's current page, deletes that item's file, removes the item from the
 * activity's media list, and gives a fresh copy of that list to the pager adapter. The activity's
 * list is the shared state. The adapter sees the change only through the copy made at the end.
 */
package mediaviewer;

import android.content.DialogInterface;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;

import stdlib.Intrinsics;
import stdlib.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.StatusPagerAdapter;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

import support.AdListenerBase;

import app.livestatus.StatusItem;

import kotlincore.Failure;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;

import layoutbinding.LayoutBinding;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MediaActivity activity2;
    public final d.l_2 dialogBuilder;

    public DeleteConfirmListener(MediaActivity mediaActivity, d.l_2 builder) {
        this.activity2 = mediaActivity;
        this.dialogBuilder = builder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object deleted;
        int i2 = MediaActivity.DEFAULT_POSITION;
        MediaActivity mediaActivity = this.activity2;
        Intrinsics.checkNotNullParameter(mediaActivity, "this$0");
        Intrinsics.checkNotNullParameter(this.dialogBuilder, "$this_apply");
        ArrayList mediaList = mediaActivity.getMediaList();
        LayoutBinding mediaBinding = mediaActivity.binding;
        if (mediaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The item is looked up when the user confirms, not when the delete button was clicked. A
        // null item means no file is deleted, and the remove below then finds nothing to drop.
        StatusItem statusItem = (StatusItem) CollectionsKt.getOrNull(((ImageViewPager) mediaBinding.vpStatus).getCurrentItem(), mediaList);
        try {
            // The boolean from delete() is only unboxed below and never tested. A false result
            // therefore still takes the item out of the list, as long as nothing was thrown.
            deleted = statusItem != null ? new File(statusItem.getPath()).delete() : false;
        } catch (Throwable th) {
            // A throwable becomes toFailure's value. When that value is a Failure, the list and
            // the adapter stay untouched.
            deleted = AdListenerBase.toFailure(th);
        }
        if (!(deleted instanceof Failure)) {
            ((Boolean) deleted).booleanValue();
            Collection collection = mediaActivity.getMediaList();
            // A read-only Kotlin collection can't be modified
            if (collection instanceof KMappedMarker && !(collection instanceof KMutableCollection)) {
                AdListenerBase.throwCastException(collection, "kotlin.collections.MutableCollection");
                throw null;
            }
            collection.remove(statusItem);
            // Once the last item is gone the activity is asked to finish, but the adapter refresh
            // below still runs in this same call.
            if (mediaActivity.getMediaList().isEmpty()) {
                mediaActivity.finish();
            }
            StatusPagerAdapter statusPagerAdapter = mediaActivity.pagerAdapter;
            if (statusPagerAdapter != null) {
                ArrayList list = mediaActivity.getMediaList();
                Intrinsics.checkNotNullParameter(list, "list");
                // The adapter gets its own copy. Later removals from the activity's list don't
                // reach it until the next copy and notifyDataSetChanged.
                statusPagerAdapter.items = new ArrayList(list);
                // Tells the pager and its observers that the pages changed.
                statusPagerAdapter.notifyDataSetChanged();
            }
        }
    }
}

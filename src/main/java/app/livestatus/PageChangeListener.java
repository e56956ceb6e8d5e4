/*
 * One page-change listener serves two screens, chosen by pageKind. Kind 0 treats target as
 * MainActivity and moves the bottom navigation selection to the item at the selected page's index.
 * Any other kind treats target as MediaActivity and starts a background check of the status file
 * currently shown. TabSetupCoroutine registers the kind 0 form on the main pager.
 */
package app.livestatus;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.navigation.NavigationBarView;

import adlistener.AdListenerBase;
import base.BaseActivity;
import eventloop.DispatcherPool;
import mediaviewer.MediaFileCheckTask;
import runtime.Checks;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.databinding.AcMainBinding;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public final void onPageSelected(int page) {
        int kind = pageKind;
        int position = page;
        BaseActivity object = this.target;

        // target is cast according to kind, so a mismatched kind and activity fails with
        // ClassCastException on the first page change.
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) object;
                // Rebuilds the options menu on every page change, so its items are recreated for
                // the newly selected page.
                mainActivity.invalidateOptionsMenu();
                AcMainBinding binding = mainActivity.binding;
                // An unset binding raises an uninitialized-property error rather than being
                // skipped.
                if (binding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NavigationBarView navigationBar = binding.navView;
                // The page position is used directly as a menu index, which relies on menu items
                // having been added in page order; for example, page 2 selects the third item's
                // id.
                MenuItem item = navigationBar.getMenu().getItem(position);
                navigationBar.setSelectedItemId(item.getItemId());
                return;
            }
            default: {
                MediaActivity mediaActivity = (MediaActivity) object;
                int defPos = MediaActivity.DEFAULT_POSITION;
                StatusItem status = mediaActivity.getCurrentStatus();
                // Nothing is launched when no status is current or the status has no path.
                if (status == null) {
                    return;
                }
                String originalPath = status.getPath();
                if (originalPath == null) {
                    return;
                }
                // The check is launched with the activity's lifecycle scope and the IO dispatcher,
                // and takes the status path as it was at selection time.
                AdListenerBase.launch(
                        LifecycleOwnerKt.getLifecycleScope(mediaActivity),
                        DispatcherPool.ioDispatcher,
                        new MediaFileCheckTask(mediaActivity, originalPath, null),
                        2
                );
                return;
            }
        }
    }

    public PageChangeListener(BaseActivity activity, int kind) {
        super();
        this.pageKind = kind;
        this.target = activity;
    }

    /**
     * 0 means target is a MainActivity; any other value means a MediaActivity.
     */
    public final int pageKind;
    public final BaseActivity target;
}

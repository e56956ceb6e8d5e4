/*
 * A plain holder with no logic: the constructor stores the six views, and since every field is
 * final, nothing can replace them later.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SmartViewPager;

/** The views of layout fr_live_status (one status tab), looked up once by LiveStatusFragment. */
public final class FragmentLiveStatusBinding {
    /**
     * root is the top of the inflated layout; the other five views lie below it.
     */
    public final ConstraintLayout root;
    /**
     * Images and videos are shown in two separate EmptyRecyclerView lists.
     */
    public final EmptyRecyclerView ervImages;
    public final EmptyRecyclerView ervVideos;
    public final FrameLayout flAdContainerStatus;
    /**
     * The pager and the tab layout are separate fields; any link between them is made by the code
     * that uses the binding.
     */
    public final SmartViewPager svpStatus;
    public final TabLayout tlStatusType;

    public FragmentLiveStatusBinding(ConstraintLayout root, EmptyRecyclerView ervImages, EmptyRecyclerView ervVideos,
                                     FrameLayout flAdContainerStatus, SmartViewPager svpStatus, TabLayout tlStatusType) {
        this.root = root;
        this.ervImages = ervImages;
        this.ervVideos = ervVideos;
        this.flAdContainerStatus = flAdContainerStatus;
        this.svpStatus = svpStatus;
        this.tlStatusType = tlStatusType;
    }
}

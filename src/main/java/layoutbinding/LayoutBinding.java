/*
 * Holds the viewer screen's root and its child views in final fields that the constructor sets
 * once: four action buttons, two frame containers, the toolbar and the pinch-to-zoom image pager.
 */
package layoutbinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;

/** The views of layout ac_media_detail (the viewer screen), looked up once by MediaActivity. */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnDelete;
    public final AppCompatButton btnRepost;
    public final AppCompatButton btnSave;
    public final AppCompatButton btnShare;
    public final FrameLayout flBannerContainerMediaScreen;
    public final FrameLayout flNativeContainerMediaScreen;
    public final Toolbar toolbar;
    public final ImageViewPager vpStatus;

    /**
     * The arguments must come in the order of the fields; the four buttons share one type, so
     * swapping two of them still compiles but binds the wrong view to each name.
     */
    public LayoutBinding(ConstraintLayout root, AppCompatButton btnDelete, AppCompatButton btnRepost,
            AppCompatButton btnSave, AppCompatButton btnShare, FrameLayout flBannerContainerMediaScreen,
            FrameLayout flNativeContainerMediaScreen, Toolbar toolbar, ImageViewPager vpStatus) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnRepost = btnRepost;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.flBannerContainerMediaScreen = flBannerContainerMediaScreen;
        this.flNativeContainerMediaScreen = flNativeContainerMediaScreen;
        this.toolbar = toolbar;
        this.vpStatus = vpStatus;
    }
}

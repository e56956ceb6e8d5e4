/*
 * Holds the root layout and the image and video views of one viewer page; the constructor stores
 * the views it is given, and the fields never change afterwards.
 */
package detailbinding;

import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout fr_detail_item (one viewer page), looked up once by StatusDetailFragment. */
public final class StatusDetailBinding {
    public final ConstraintLayout root;
    public final ImageView ivDetail;
    public final VideoView vvDetail;

    public StatusDetailBinding(ConstraintLayout root, ImageView ivDetail, VideoView vvDetail) {
        this.root = root;
        this.ivDetail = ivDetail;
        this.vvDetail = vvDetail;
    }
}

/*
 * Shows one status item. After inflating its layout, it takes the item from mediaLazy and either
 * loads the image through Glide or prepares the VideoView with a media controller. Video playback
 * follows the fragment's visibility hint: onViewCreated starts it only if the hint is already
 * true, setUserVisibleHint starts or pauses it later, and onPause pauses it. binding lives only
 * between onCreateView and onDestroyView, while videoView is kept as a separate field that the
 * visibility callbacks use.
 */
package mediaviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.d_2;

import stdlib.Intrinsics;

import app.di.LazyProvider;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType;

import support.AdListenerBase;

import app.livestatus.StatusItem;

import detailbinding.StatusDetailBinding;

public final class StatusDetailFragment extends Fragment {
    public static final int defaultPosition = 0;
    public StatusDetailBinding binding;
    /**
     * Gives the StatusItem to show; a null value leaves both views as inflated.
     */
    public final f9.h_2 mediaLazy = new f9.h_2(new LazyProvider(this, 8));
    /**
     * Null until onViewCreated, so visibility callbacks that arrive earlier do nothing.
     */
    public VideoView videoView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fr_detail_item, viewGroup, false);
        // i tracks the id being checked, so the exception names the first view that was not found.
        // For example, with the image present and the video missing, it names vv_detail.
        int i = R.id.iv_detail;
        ImageView imageView = (ImageView) d_2.h(inflate, R.id.iv_detail);
        if (imageView != null) {
            i = R.id.vv_detail;
            VideoView videoView = (VideoView) d_2.h(inflate, R.id.vv_detail);
            if (videoView != null) {
                this.binding = new StatusDetailBinding((ConstraintLayout) inflate, imageView, videoView);
                ConstraintLayout root = (ConstraintLayout) this.binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only binding is cleared; videoView keeps the view set in onViewCreated.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any throwable from pause is caught and dropped, so it doesn't interrupt the pause
        // callback.
        try {
            VideoView videoView = this.videoView;
            if (videoView != null) {
                videoView.pause();
            }
        } catch (Throwable th) {
            AdListenerBase.toFailure(th);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        StatusDetailBinding statusDetailBinding = this.binding;
        Intrinsics.checkNotNull(statusDetailBinding);
        ImageView imageView = (ImageView) statusDetailBinding.ivDetail;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivDetail");
        StatusDetailBinding statusDetailBinding2 = this.binding;
        Intrinsics.checkNotNull(statusDetailBinding2);
        this.videoView = (VideoView) statusDetailBinding2.vvDetail;
        StatusItem statusItem = (StatusItem) this.mediaLazy.getValue();
        if (statusItem != null) {
            // Every type other than IMAGE takes the video path.
            if (statusItem.getType() != StatusType.IMAGE) {
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE: the video view shows and the image
                    // view is taken out of the layout.
                    videoView.setVisibility(0);
                }
                imageView.setVisibility(8);
                VideoView videoView2 = this.videoView;
                if (videoView2 != null) {
                    videoView2.setVideoPath(statusItem.getPath());
                }
                // Playback starts here only if the hint is already true; otherwise it waits for
                // setUserVisibleHint(true).
                if (getUserVisibleHint()) {
                    try {
                        VideoView videoView3 = this.videoView;
                        if (videoView3 != null) {
                            videoView3.start();
                        }
                    } catch (Throwable th) {
                        AdListenerBase.toFailure(th);
                    }
                }
                Context context = getContext();
                // Without a context, no media controller is attached; the video path set above
                // stays in place.
                if (context != null) {
                    MediaController mediaController = new MediaController(context);
                    mediaController.setAnchorView(this.videoView);
                    ViewGroup.LayoutParams layoutParams = mediaController.getLayoutParams();
                    // The margin is set only when the controller's layout params are FrameLayout
                    // params; null or any other type skips it.
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        Context context2 = mediaController.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                        marginLayoutParams.setMargins(0, 0, 0, Intrinsics.j(context2, 40));
                    }
                    VideoView videoView4 = this.videoView;
                    if (videoView4 != null) {
                        videoView4.setMediaController(mediaController);
                        return;
                    }
                    return;
                }
                return;
            }
            VideoView videoView5 = this.videoView;
            if (videoView5 != null) {
                videoView5.setVisibility(8);
            }
            imageView.setVisibility(0);
            Context context3 = getContext();
            if (context3 != null) {
                RequestManager requestManager = Glide.with(context3);
                String path = statusItem.getPath();
                requestManager.getClass();
                // ImageTarget, holding the view and its context, is passed as the request listener
                // before the load goes into the image view.
                requestManager.load(path).listener(new ImageTarget(imageView, context3)).into(imageView);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // true starts playback and false pauses it. A null videoView, as before onViewCreated,
        // makes either branch do nothing, and errors are swallowed as in onPause.
        if (z) {
            try {
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    videoView.start();
                }
            } catch (Throwable th) {
                AdListenerBase.toFailure(th);
            }
        } else {
            try {
                VideoView videoView2 = this.videoView;
                if (videoView2 != null) {
                    videoView2.pause();
                }
            } catch (Throwable th2) {
                AdListenerBase.toFailure(th2);
            }
        }
    }
}

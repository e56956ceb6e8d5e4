/*
 * Reacts only to a failed load; either field may be null, and each is checked on its own, so a
 * missing container or callback is skipped.
 */
package nativeads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The native ad's listener: a failed load hides the ad container and tells the callback. */
public final class AdListenerImpl extends AdListener {
    public final q9.l_2 onFailed;
    public final FrameLayout container;

    public AdListenerImpl(q9.l_2 onFailed, FrameLayout container) {
        this.onFailed = onFailed;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (container != null) {
            // GONE also frees the container's layout space, so no empty gap stays where the ad
            // would have been.
            container.setVisibility(View.GONE);
        }
        if (onFailed != null) {
            // The LoadAdError is passed as the single argument.
            onFailed.l(error);
        }
    }
}

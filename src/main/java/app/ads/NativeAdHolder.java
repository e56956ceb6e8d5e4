/*
 * Turns a loaded NativeAd into a view for the given container. It inflates a fixed layout, fills
 * in the headline, body and call-to-action text, and registers those views with the NativeAdView.
 * It then replaces the container's contents with the new view, makes the container visible, and
 * calls c_2.t with the context and "ad_impr_native_AM".
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import callbacks.AdPairListener;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public final class NativeAdHolder implements NativeAd.OnNativeAdLoadedListener {
   public final Context context;
   public final FrameLayout frameLayout;
   public final int layoutResId;
   public final AdPairListener nativeAd;

   public NativeAdHolder(Context context, AdPairListener nativeAd, FrameLayout frameLayout) {
      super();
      this.context = context;
      // The layout is fixed here, whatever the caller passes in.
      this.layoutResId = R.layout.ad_unified_live_status_updated;
      this.nativeAd = nativeAd;
      this.frameLayout = frameLayout;
   }

   /** Shows a loaded native ad in the container, in place of anything it held. */
   @Override
   public void onNativeAdLoaded(NativeAd ad) {
      // Passing false for attachToRoot uses the container's layout params without adding the view
      // yet. The view is added explicitly below, after its old contents are removed.
      NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutResId, frameLayout, false);
      TextView headline = adView.findViewById(R.id.ad_headline);
      TextView body = adView.findViewById(R.id.ad_body);
      TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
      headline.setText(ad.getHeadline());
      body.setText(ad.getBody());
      callToAction.setText(ad.getCallToAction());
      // Registering the asset views lets the NativeAdView link them to the ad. They are registered
      // before setNativeAd binds the ad.
      adView.setHeadlineView(headline);
      adView.setBodyView(body);
      adView.setCallToActionView(callToAction);
      adView.setNativeAd(ad);
      // Clearing the container first means a repeat load replaces the earlier ad instead of
      // stacking views.
      frameLayout.removeAllViews();
      frameLayout.addView(adView);
      // The container shows only once the ad is bound.
      frameLayout.setVisibility(View.VISIBLE);
      // This runs only after the ad is bound and the container is visible.
      com.bumptech.glide.c_2.t(context, "ad_impr_native_AM");
   }
}

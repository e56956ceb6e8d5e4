package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import callbacks.AdPairListener;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public final class NativeAdHolder {
   public final Context context;
   public final FrameLayout frameLayout;
   public final int layoutResId;
   public final AdPairListener nativeAd;

   public NativeAdHolder(Context context, AdPairListener nativeAd, FrameLayout frameLayout) {
      super();
      this.context = context;
      // Layout is always ad_unified_live_status_updated, whatever the caller passes; the ad and
      // container are stored as given.
      this.layoutResId = R.layout.ad_unified_live_status_updated;
      this.nativeAd = nativeAd;
      this.frameLayout = frameLayout;
   }
}

/*
 * Receives full-screen interstitial events from the Google Mobile Ads SDK and writes a debug log
 * entry for each one. When showAd is set, a failure to show or a dismissal starts a new
 * interstitial load through loadInterstitialAd, reusing this adapter's context, unit type,
 * listener and callback. A dismissal also runs the stored callback before that reload.
 */
package app.ads;

import android.content.Context;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.InterAdsManagerKt;

import logging.AdsLogHolder;

import callbacks.AdCallback;
import callbacks.AdPairListener;

import adsupport.AdsLog;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

public final class AdListenerAdapter extends FullScreenContentCallback {
   public final AdCallback adCallback;
   public final Context context;
   public final ADUnitType adUnitType;
   public final AdPairListener listener;
   /**
    * Controls whether the next interstitial is loaded automatically. It is passed on unchanged, so
    * each reloaded ad keeps the same setting.
    */
   public final boolean showAd;

   public AdListenerAdapter(AdCallback adCallback, boolean showAd, Context context, ADUnitType adUnitType, AdPairListener listener) {
      this.adCallback = adCallback;
      this.showAd = showAd;
      this.context = context;
      this.adUnitType = adUnitType;
      this.listener = listener;
   }

   /**
    * When showAd is set, an ad that fails to show immediately requests another interstitial with
    * the same settings.
    */
   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
      if (this.showAd) {
         InterAdsManagerKt.loadInterstitialAd(this.context, this.adUnitType, this.showAd, this.listener, this.adCallback, null, null);
      }

   }

   /**
    * The callback runs before the reload starts. A null callback only skips that step, and the
    * reload still happens.
    */
   @Override
   public final void onAdDismissedFullScreenContent() {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
      AdCallback callback = this.adCallback;
      if (callback != null) {
         callback.invoke();
      }

      if (this.showAd) {
         InterAdsManagerKt.loadInterstitialAd(this.context, this.adUnitType, this.showAd, this.listener, this.adCallback, null, null);
      }

   }

   /**
    * Clicks are only logged and do not change any state.
    */
   @Override
   public final void onAdClicked() {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
   }
}

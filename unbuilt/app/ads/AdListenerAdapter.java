package app.ads;

import android.content.Context;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.InterAdsManagerKt;

import logging.AdsLogHolder;

import callbacks.AdCallback;
import callbacks.AdPairListener;

import adsupport.AdsLog;

import adlisteners.AdListenerBase;

import aderrors.AdErrorInfo;

public final class AdListenerAdapter extends AdListenerBase {
   public final AdCallback adCallback;
   public final Context context;
   public final ADUnitType adUnitType;
   public final AdPairListener listener;
   public final boolean showAd;

   public AdListenerAdapter(AdCallback adCallback, boolean showAd, Context context, ADUnitType adUnitType, AdPairListener listener) {
      this.adCallback = adCallback;
      this.showAd = showAd;
      this.context = context;
      this.adUnitType = adUnitType;
      this.listener = listener;
   }

   /**
    * When showAd is set, a failed load immediately requests another interstitial with the same
    * settings.
    */
   @Override
   public final void onAdFailedToLoad(AdErrorInfo error) {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
      if (this.showAd) {
         InterAdsManagerKt.loadInterstitialAd(this.context, this.adUnitType, this.showAd, this.listener, this.adCallback, null, null, 48);
      }

   }

   /**
    * Runs the callback first, then preloads the next interstitial when showAd is set. A null
    * callback is skipped.
    */
   @Override
   public final void onAdOpened() {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
      AdCallback callback = this.adCallback;
      if (callback != null) {
         callback.invoke();
      }

      if (this.showAd) {
         InterAdsManagerKt.loadInterstitialAd(this.context, this.adUnitType, this.showAd, this.listener, this.adCallback, null, null, 48);
      }

   }

   @Override
   public final void onAdClicked() {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
   }
}

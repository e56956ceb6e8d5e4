/*
 * Handles the result of an interstitial load. On success it attaches an AdListenerAdapter built
 * from the same settings, so later show failures and dismissals can start the next load. It then
 * hands the ad to the pair listener wrapped in an InterAdPair. On failure it only logs and runs
 * the failure callback.
 */
package app.ads;

import android.content.Context;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.InterAdPair;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import logging.AdsLogHolder;

import callbacks.AdCallback;
import callbacks.AdPairListener;

import adsupport.AdsLog;

import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAdLoader extends InterstitialAdLoadCallback {
   public final Context context;
   public final AdCallback failureCallback;
   public final ADUnitType adUnitType;
   /**
    * Becomes the adapter's showAd flag, so it decides whether dismissing or failing to show this
    * ad loads another one.
    */
   public final boolean showOnLoad;
   public final AdPairListener adPairListener;
   public final AdCallback successCallback;

   public InterstitialAdLoader(Context context, ADUnitType adUnitType, AdCallback failureCallback, AdCallback successCallback, AdPairListener adPairListener, boolean showOnLoad) {
      this.failureCallback = failureCallback;
      this.adPairListener = adPairListener;
      this.successCallback = successCallback;
      this.showOnLoad = showOnLoad;
      this.context = context;
      this.adUnitType = adUnitType;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError failure) {
      AdsLog log = AdsLogHolder.log;
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.debug(args);
      AdCallback callback = this.failureCallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      InterstitialAd loadedAd = ad;
      // The success callback becomes the adapter's callback, so it runs when the ad is dismissed,
      // not when it finishes loading.
      AdListenerAdapter listenerAdapter = new AdListenerAdapter(this.successCallback, this.showOnLoad, this.context, this.adUnitType, this.adPairListener);
      // The callback is attached before the ad is handed out, so it is already in place when any
      // receiver shows the ad.
      loadedAd.setFullScreenContentCallback(listenerAdapter);

      // With no listener the loaded ad is passed nowhere, even though its callback is still set.
      if (this.adPairListener != null) {
         this.adPairListener.onResult(new InterAdPair(loadedAd));
      }

   }
}

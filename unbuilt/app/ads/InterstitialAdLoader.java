package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.ads.client.AdCallbackStub;
import app.ads.client.AdManager;

import com.dev.streams.adsmanager.ADUnitType;
import com.dev.streams.adsmanager.InterAdPair;

import adloader.AdLoadedEvent;
import adloader.AdLoaderBase;

import logging.AdsLogHolder;

import callbacks.AdCallback;
import callbacks.AdPairListener;

import adsupport.AdLoadedResponse;
import adsupport.AdLogger;
import adsupport.AdsLog;

import aderrors.AdFailure;

/**
 * Interstitial load callback. Failure runs failureCallback, and success wires a listener and
 * reports the ad pair.
 */
public final class InterstitialAdLoader extends AdLoaderBase {
   public final Context context;
   public final AdCallback failureCallback;
   public final ADUnitType adUnitType;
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
   public final void onAdFailed(AdFailure failure) {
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
   public final void onAdLoaded(Object ad) {
      AdLoadedEvent loadedAd = (AdLoadedEvent)ad;
      // The adapter receives the success callback and show flag, so later ad events can start
      // another load.
      AdListenerAdapter listenerAdapter = new AdListenerAdapter(this.successCallback, this.showOnLoad, this.context, this.adUnitType, this.adPairListener);
      AdLoadedResponse response = (AdLoadedResponse)loadedAd;
      // A RemoteException while setting the video listener is only logged, and the pair is still
      // delivered below.
      try {
         AdManager manager = response.manager;
         if (manager != null) {
            manager.setVideoStateListener(new AdCallbackStub(listenerAdapter));
         }
      } catch (RemoteException e) {
         AdLogger.error(e);
      }

      if (this.adPairListener != null) {
         this.adPairListener.onResult(new InterAdPair(loadedAd));
      }

   }
}

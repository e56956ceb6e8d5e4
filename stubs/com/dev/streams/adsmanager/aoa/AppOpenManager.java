// Plain stand-in for the app-open ad manager library (com.dev.streams adsmanager, not served): only the members the project calls.
package com.dev.streams.adsmanager.aoa;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.functions.Function0;

/**
 * Loads an app-open ad for the application when it is built. Against the ads stand-in every load
 * ends without fill, so no ad is held and nothing is shown; adCallback runs only after an ad was
 * dismissed or failed to show, so it never runs here.
 */
public class AppOpenManager {
    private static final String TAG = "AppOpenManager";

    public final Application application;
    public final int orientation;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final Function0<?> adCallback;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;

    public AppOpenManager(Application application, int orientation, String adUnitId, AdRequest adRequest,
            Function0<?> adCallback) {
        this.application = application;
        this.orientation = orientation;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.adCallback = adCallback;
        fetchAd();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.load(application, adUnitId, adRequest, orientation, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(TAG, "app open ad failed to load: " + error.getMessage());
            }
        });
    }
}

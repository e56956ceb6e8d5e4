/*
 * Keeps an AppOpenManager's display state in step with the ad's show lifecycle: showing sets
 * isShowingAd, and both dismissal and a failed show hand control back through the manager's
 * optional adCallback.
 */
package appopen;

import adsapi.AdErrorInfo;

import adsinternal.AdsLog;

import callbacks.AdListenerBase;

import com.dev.streams.adsmanager.aoa.AppOpenManager;

import functions.AdCallback;

/** Reacts to the app open ad being shown, dismissed or failing to show. */
public final class AppOpenCallback extends AdListenerBase {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(final AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdDismissed() {
        // Dismissal clears the stored ad and the showing flag before fetchAd runs, and only then
        // calls adCallback if one is set.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
        final AdCallback adCallback = appOpenManager.adCallback;
        if (adCallback != null) {
            adCallback.invoke();
        }
    }

    @Override
    public final void onAdFailedToShow(final AdErrorInfo AdError) {
        // A failed show runs adCallback but leaves appOpenAd and isShowingAd untouched.
        final AdCallback adCallback = appOpenManager.adCallback;
        if (adCallback != null) {
            adCallback.invoke();
        }
        AdsLog.write(new Object[0]);
    }

    @Override
    public final void onAdShowed() {
        appOpenManager.isShowingAd = true;
    }
}

/*
 * Receives load results for the app open ad: success stores the ad on the manager and saves the
 * load moment in its preferences, while failure only logs.
 */
package appopen;

import admanager.AdManagerBase;

import adsapi.AdFailure;

import adsinternal.AdsLog;
import adsinternal.LoadedAppOpenAd;

import com.dev.streams.adsmanager.aoa.AppOpenManager;

import java.util.Objects;

import loading.LoadCallbackBase;

/** Stores a freshly loaded app open ad together with its load time. */
public final class AppOpenLoadCallback extends LoadCallbackBase {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(final AppOpenManager appOpenManager) {
        super(0);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(final Object appOpenAd) {
        // The cast throws ClassCastException if the loader delivers anything other than a
        // LoadedAppOpenAd, and any earlier ad on the manager is overwritten.
        appOpenManager.appOpenAd = ((LoadedAppOpenAd)appOpenAd);
        // The time from AdManagerBase.currentTime() replaces whatever load time was stored under
        // loadTimeKey.
        final long date = AdManagerBase.currentTime();
        appOpenManager.preferences.edit().putLong(appOpenManager.loadTimeKey, date).apply();
        AdsLog.write(new Object[0]);
    }

    @Override
    public final void onAdLoadFailed(final AdFailure AdFailure) {
        Objects.toString(AdFailure.details);
        AdsLog.write(new Object[0]);
    }
}

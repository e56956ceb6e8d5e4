/*
 * Passes ad events on to an optional delegate listener and reads the delegate only while holding
 * lock, so another thread can swap it. On load success or failure it first asks the owning
 * AdViewManager's adManager for its LoadedAdInfo and stores it in the state controller. It stores
 * null when there is no adManager or the remote call fails. Only after that does it tell the
 * delegate, so the controller is updated before the delegate runs.
 */
package app.ads.client;

import android.os.RemoteException;

import ads.AdEventListener;
import ads.AdFailure;
import controller.AdStateController;
import internal.AdLogger;

public final class DelegatingAdListener extends AdEventListener {
    /**
     * Read here only under lock; when null, events are dropped without notice.
     */
    public AdEventListener delegate;
    public final Object lock = new Object();
    /**
     * Source of the state controller and the adManager consulted whenever a load ends.
     */
    public final AdViewManager owner;

    public DelegatingAdListener(AdViewManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            AdEventListener listener = this.delegate;
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            AdEventListener listener = this.delegate;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(AdFailure adFailure) {
        AdViewManager manager = this.owner;
        AdStateController controller = manager.stateController;
        AdManager adManager = manager.adManager;
        LoadedAdInfo loadedAdInfo;
        // The adManager may not exist yet; in that case null info is recorded.
        if (adManager != null) {
            try {
                loadedAdInfo = adManager.getLoadedAdInfo();
            } catch (RemoteException e) {
                // A remote failure is logged and treated as having no info, so the delegate is
                // still told of the failure.
                AdLogger.warn(e);
                loadedAdInfo = null;
            }
        } else {
            loadedAdInfo = null;
        }
        // Runs outside the lock and before the delegate call, so the controller already holds the
        // info when the delegate hears of the failure.
        controller.setLoadedAdInfo(loadedAdInfo);
        synchronized (this.lock) {
            AdEventListener listener = this.delegate;
            if (listener != null) {
                listener.onAdFailedToLoad(adFailure);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            AdEventListener listener = this.delegate;
            if (listener != null) {
                listener.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        AdViewManager manager = this.owner;
        AdStateController controller = manager.stateController;
        AdManager adManager = manager.adManager;
        LoadedAdInfo loadedAdInfo;
        if (adManager != null) {
            try {
                loadedAdInfo = adManager.getLoadedAdInfo();
            } catch (RemoteException e) {
                AdLogger.warn(e);
                loadedAdInfo = null;
            }
        } else {
            loadedAdInfo = null;
        }
        // Same order as onAdFailedToLoad: controller state first, then the delegate.
        controller.setLoadedAdInfo(loadedAdInfo);
        synchronized (this.lock) {
            AdEventListener listener = this.delegate;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            AdEventListener listener = this.delegate;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }
}

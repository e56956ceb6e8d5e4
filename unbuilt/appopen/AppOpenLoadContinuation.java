/*
 * Runs one app open ad load for an AppOpenManager as a two-argument suspend block. invoke casts
 * its arguments to a scope and a continuation, builds a fresh instance through create, and runs
 * invokeSuspend at once. That step checks the manager's context, ad unit and request on the main
 * thread, then either queues an AppOpenLoadTask on a background executor or loads directly with
 * AppOpenLoader; both report to the manager's loadCallback.
 */
package appopen;

import adsapi.LoadRequest;

import adsinternal.AdExecutors;
import adsinternal.AdFlags;
import adsinternal.AppOpenLoader;
import adsinternal.FeatureSwitches;

import adsloader.AppOpenLoadTask;

import android.app.Application;

import app.ads.client.ClientConfig;

import binding.NativeAdBinder;

import callbacks.AdListenerBase;

import checks.Intrinsics;

import com.dev.streams.adsmanager.aoa.AppOpenManager;

import continuations.ContinuationHandle;

import eventloop.ScopeHandle;

import functions.TwoArgFunction;

import lambdas.SuspendBlock;

import runtime.Unit;

public final class AppOpenLoadContinuation extends SuspendBlock implements TwoArgFunction {
    public final AppOpenManager appOpenManager;

    public AppOpenLoadContinuation (final AppOpenManager appOpenManager,
                                    final ContinuationHandle continuation) {
        super(2, continuation);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final ContinuationHandle create(final Object value, final ContinuationHandle completion) {
        // Each call yields a new block bound to the same manager; the value argument is ignored.
        return new AppOpenLoadContinuation(this.appOpenManager, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((AppOpenLoadContinuation)create((ScopeHandle) p1, (ContinuationHandle) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        // The resumed value goes through throwOnFailure before any manager field is read.
        AdListenerBase.throwOnFailure(value);
        final Application context = appOpenManager.application;
        final int orientation = appOpenManager.orientation;
        final AppOpenLoadCallback callback = appOpenManager.loadCallback;
        // loadCallback must already be set on the manager, since both load paths hand it on.
        Intrinsics.checkNotNull(callback);
        final LoadRequest adRequest = appOpenManager.adRequest;
        NativeAdBinder.checkNotNull(context, "Context cannot be null.");
        NativeAdBinder.checkNotNull(appOpenManager.adUnitId, "adUnitId cannot be null.");
        NativeAdBinder.checkNotNull(adRequest, "AdRequest cannot be null.");
        NativeAdBinder.checkMainThread(
                "#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // The background path needs both appOpenSwitch and backgroundLoadFlag to be true, and it
        // returns right after queueing without waiting for the load.
        if (((Boolean)FeatureSwitches.appOpenSwitch.value())) {
            if (((Boolean)ClientConfig.instance.flags.read(AdFlags.backgroundLoadFlag)).booleanValue()) {
                AdExecutors.background.execute(
                        new AppOpenLoadTask(context, appOpenManager.adUnitId, adRequest,
                                orientation, callback));
                return Unit.INSTANCE;
            }
        }
        // Otherwise AppOpenLoader receives adRequest.request rather than the LoadRequest itself.
        final AppOpenLoader loader =
                new AppOpenLoader(context, appOpenManager.adUnitId, adRequest.request, orientation,
                        callback);
        loader.load();
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument Kotlin Lambda whose h() runs finishIfReady and returns k_2.a. With action 0 it
 * leaves the splash screen once every startup condition holds; with any other action it posts
 * SplashCheckTask action 1 to the main looper, so the activity's onTimeout.h() runs 100 ms later.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;

import f9.k_2;

import logging.AdsLog;

import navigation.Navigator;

import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash.SplashActivity;

public final class SplashNavigationTask extends Lambda implements q9.a_2 {
    public final int action;
    public final SplashActivity activity;

    public final void finishIfReady() {
        int action = this.action;
        SplashActivity activity = this.activity;
        switch (action) {
            case 0:
                boolean ready = activity.canProceed;
                activity.getViewModel().isAccepted();
                AdsLog.debug(new Object[0]);
                // All four must hold at once: activity not finishing, canProceed set, isAccepted
                // true and loading complete; if any fails, this call does nothing.
                if (!activity.isFinishing() && activity.canProceed && activity.getViewModel().isAccepted()
                        && activity.isLoadComplete()) {
                    Navigator.openNext(activity, 1);
                    activity.finish();
                }
                return;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new SplashCheckTask(activity, 1), 100L);
                return;
        }
    }

    @Override
    public final Object h() {
        k_2 unit = k_2.a;
        switch (action) {
            case 0:
                finishIfReady();
                return unit;
            default:
                finishIfReady();
                return unit;
        }
    }

    public SplashNavigationTask(SplashActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }
}

/*
 * Counts down ten seconds on the splash screen, ticking every 500 ms (about 20 ticks) with a trace
 * log, then calls h() on the activity's onTimeout when time runs out.
 */
package app.startup;

import android.os.CountDownTimer;

import logging.AdsLog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash.SplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity) {
        super(10000L, 500L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.onTimeout.h();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        AdsLog.trace(new Object[0]);
    }
}

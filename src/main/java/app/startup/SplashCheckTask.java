/*
 * Runnable with two behaviours chosen by action: 0 calls continueStartup(false) only when m_2.m
 * returns non-null for the activity, and any other value calls h() on the activity's onTimeout.
 */
package app.startup;

import g9.m_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash.SplashActivity;

public final class SplashCheckTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    @Override
    public final void run() {
        int action = this.action;
        SplashActivity activity = this.activity;
        switch (action) {
            case 0:
                if (m_2.m(activity) != null) {
                    activity.continueStartup(false);
                }
                return;
            default:
                activity.onTimeout.h();
                return;
        }
    }

    public SplashCheckTask(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}

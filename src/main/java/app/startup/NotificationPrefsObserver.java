/*
 * Reconciles two boolean settings, the alert service and auto save, with the app's default
 * SharedPreferences file each time a lifecycle Observer receives a value, and starts
 * NotifyStatusService. The action field picks the branch: 0 treats the host as SplashActivity, and
 * any other value treats it as MainActivity. Both branches take the emitted value's l and m fields
 * as Boolean defaults, resolve them against stored values, act on the service, then write the
 * results back.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import d.p_2;

import f9.d_2;

import java.util.Objects;

import logging.AdsLog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash.SplashActivity;

import utils.AdListenerBase;

public final class NotificationPrefsObserver implements Observer {
    /**
     * Any value other than 0 takes the main-screen branch in onChanged.
     */
    public final int action;
    /**
     * Cast to SplashActivity or MainActivity according to action, so a host of the wrong class
     * throws ClassCastException on the first change.
     */
    public final p_2 host;

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        p_2 host = this.host;
        switch (action) {
            case 0: {
                // Splash screen: keep the stored values and start the service if either feature is on
                Context context = (SplashActivity) host;
                d_2 pair = (d_2) obj;
                Objects.toString(pair);
                AdsLog.debug(new Object[0]);
                // Both fields must be non-null, because each is unboxed from Boolean when passed
                // to getBoolean and a null would throw NullPointerException, so a half-filled
                // value is ignored.
                if (pair.l != null) {
                    Object second = pair.m;
                    if (second != null) {
                        String string = context.getString(R.string.pref_alert_service_key);
                        String string2 = context.getString(R.string.pref_auto_save_key);
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        // A stored value beats the emitted default: with l true and the key stored
                        // as false, alertEnabled is false; only an absent key takes the default.
                        boolean alertEnabled = sharedPreferences.getBoolean(string, (Boolean) pair.l);
                        SharedPreferences sharedPreferences1 = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        boolean autoSaveEnabled = sharedPreferences1.getBoolean(string2, (Boolean) second);
                        // The service starts only when at least one feature is on and
                        // isServiceRunning returns false.
                        if ((alertEnabled || autoSaveEnabled) && !AdListenerBase.isServiceRunning(context)) {
                            try {
                                context.startService(new Intent(context, NotifyStatusService.class));
                            } catch (Throwable th) {
                                // A failing startService, such as a refused background start, goes
                                // to recordFailure instead of crashing the observer.
                                AdListenerBase.recordFailure(th);
                            }
                        }
                        SharedPreferences sharedPreferences2 = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        // Writing the resolved values back turns first-run defaults into stored
                        // values, so later emissions stop overriding them; apply() saves
                        // asynchronously.
                        sharedPreferences2.edit().putBoolean(string, alertEnabled).apply();
                        SharedPreferences sharedPreferences3 = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        sharedPreferences3.edit().putBoolean(string2, autoSaveEnabled).apply();
                    }
                }
                return;
            }
            default: {
                // Main screen: restart the service and turn the alert preference on
                Context context = (MainActivity) host;
                d_2 pair2 = (d_2) obj;
                Objects.toString(pair2);
                AdsLog.debug(new Object[0]);
                if (pair2.l != null) {
                    Object second = pair2.m;
                    if (second != null) {
                        String string3 = context.getString(R.string.pref_alert_service_key);
                        String string4 = context.getString(R.string.pref_auto_save_key);
                        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        // Only auto save is resolved against storage here; the alert key is forced
                        // to true below, and the l field is only checked for null.
                        boolean autoSaveEnabled = sharedPreferences.getBoolean(string4, (Boolean) second);
                        boolean w = AdListenerBase.isServiceRunning(context);
                        // A running service is stopped and w is reset, so the start below runs in
                        // every case and a running service is restarted.
                        if (w) {
                            context.stopService(new Intent(context, NotifyStatusService.class));
                            w = false;
                        }
                        AdsLog.debug();
                        if (!w) {
                            try {
                                AdsLog.debug();
                                context.startService(new Intent(context, NotifyStatusService.class));
                            } catch (Throwable th2) {
                                AdListenerBase.recordFailure(th2);
                            }
                        }
                        SharedPreferences sharedPreferences1 = context.getSharedPreferences(context.getPackageName()
                                + "_preferences", 0);
                        sharedPreferences1.edit().putBoolean(string3, true).apply();
                        sharedPreferences1.edit().putBoolean(string4, autoSaveEnabled).apply();
                    }
                }
                return;
            }
        }
    }

    public NotificationPrefsObserver(p_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    /** The main screen's observer (action 1). */
    public NotificationPrefsObserver(p_2 host) {
        this(host, 1);
    }
}

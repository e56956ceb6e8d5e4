/*
 * One callback class serves two MainActivity observers, selected by mode. Mode 0 receives a
 * language code and reloads the activity. Any other mode receives a premium flag and records a
 * true value in the default shared preferences. onChanged forwards to invoke, so the same instance
 * works as a LiveData Observer and as a one-argument function.
 */
package app.livestatus;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import adslog.AdsLog;
import core.UnitValue;
import functions.AdPairListener;
import kotlin.jvm.internal.Lambda;
import logging.AdsLogHolder;
import runtime.Checks;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import support.AppSupport;

public final class PremiumFlagHandler extends Lambda implements AdPairListener, Observer {

    public PremiumFlagHandler(MainActivity mainActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit;
        switch (mode) {
            case 0: {
                String langCode = (String) value;
                unit = UnitValue.INSTANCE;
                AdsLogHolder.adsLog.getClass();
                AdsLog.debug(new Object[0]);
                AppSupport.reload(activity, 3);
                return unit;
            }
            default: {
                Boolean isPremium = (Boolean) value;
                unit = UnitValue.INSTANCE;
                AdsLogHolder.adsLog.getClass();
                AdsLog.debug(new Object[0]);
                // A null value fails this check with an exception rather than being read as false.
                Checks.checkNotNullExpressionValue(isPremium, "it");
                // Only true is ever written, so a later false never clears a stored premium flag.
                if (isPremium.booleanValue()) {
                    Checks.checkNotNullParameter(activity, "<this>");
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    Checks.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(appContext)");
                    String keyName = activity.getString(R.string.is_premium);
                    Checks.checkNotNullExpressionValue(keyName, "getString(R.string.is_premium)");
                    // apply writes in the background and reports no failure.
                    sharedPreferences.edit().putBoolean(keyName, true).apply();
                }
                return unit;
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    public final int mode;
    public final MainActivity activity;
}

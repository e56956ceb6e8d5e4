/*
 * Loads an interstitial ad for an ad unit, with an InterstitialAdLoader built from all the
 * arguments as the load callback. A guard on the context and the optional uid can skip loading,
 * and then only adCallback runs. Otherwise the unit's priority picks the network. For ADMOB the
 * unit-id resource is resolved and passed with a default AdRequest to InterstitialAd.load.
 */
package com.dev.streams.adsmanager;

import eventloop.y_2;

import app.ads.InterstitialAdLoader;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.Objects;

import com.google.android.gms.ads.AdRequest;

import callbacks.AdCallback;
import callbacks.AdPairListener;

import s5.q1_2;

import u7.r0_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterAdsManagerKt {
    @Keep
    public static final void loadInterstitialAd (
        Context context,
            ADUnitType adUnitType,
                boolean showOnLoad,
                    AdPairListener ctod,
                        AdCallback adCallback, AdCallback launcher, String uid){
        g9.m_2.g(context, "<this>");
        g9.m_2.g(adUnitType, "ADUnit");

        // A null uid never trips the second test; a non-null one trips it when y_2.u returns
        // false.
        if(y_2.d(context) || (uid != null && !y_2.u(uid))) {
            gb.a_2.a.getClass();
            q1_2.k(new Object[0]);
            if(adCallback != null) adCallback.invoke();
            return;
        }

        q1_2 log = gb.a_2.a;
        Objects.toString(adUnitType.getPriority());
        log.getClass();
        q1_2.k(new Object[0]);

        switch (adUnitType.getPriority()) {
            case ADMOB: {
                Integer adID = adUnitType.getAdUnitIDAM();
                String adUnitId = adID == null ? null : context.getString(adID.intValue());
                // With no AdMob id the case falls through to default and returns without running
                // any callback.
                if (adUnitId != null) {
                    try {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoader(context,
                                adUnitType, adCallback, launcher, ctod, showOnLoad));
                        return;

                    } catch(Throwable th) {
                        r0_2.l(th);
                        return;
                    }
                }
            }
            default: return;
        }
    }

    // Bits of mask mark the arguments that take their default values
    public static void loadInterstitialAd$default(Context context, ADUnitType adUnitType, boolean showOnLoad, AdPairListener ctod,
            AdCallback adCallback, AdCallback launcher, String uid, int mask) {
        // The context and the unit are never defaulted, and bit 1 is not read. For example, mask
        // 0x3C keeps showOnLoad and sets ctod, adCallback, launcher and uid to null.
        loadInterstitialAd(context, adUnitType, (mask & 2) != 0 ? false : showOnLoad, (mask & 4) != 0 ? null : ctod,
                (mask & 8) != 0 ? null : adCallback, (mask & 0x10) != 0 ? null : launcher,
                (mask & 0x20) != 0 ? null : uid);
    }
}

package com.dev.streams.adsmanager

import android.content.Context
import callbacks.AdCallback
import callbacks.AdPairListener

/** [InterAdsManagerKt.loadInterstitialAd] as an extension of the context, with its defaults. */
fun Context.loadInterstitialAd(
    adUnitType: ADUnitType,
    showOnLoad: Boolean = false,
    ctod: AdPairListener? = null,
    adCallback: AdCallback? = null,
    launcher: AdCallback? = null,
    uid: String? = null
) = InterAdsManagerKt.loadInterstitialAd(this, adUnitType, showOnLoad, ctod, adCallback, launcher, uid)

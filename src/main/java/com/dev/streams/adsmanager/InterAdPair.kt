package com.dev.streams.adsmanager

import eventloop.y_2
import android.app.Activity
import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterAdPair(var interAM: InterstitialAd? = null) {
    /**
     * True only while an ad object is held; showing it does not clear interAM here.
     */
    fun isLoaded(): Boolean =
        interAM != null

    // Returns true when an ad is available; with withDelay it is only shown once the delay is spent
    fun showAd(context: Activity, withDelay: Boolean = false): Boolean {
        if (y_2.d(context) || interAM == null) return false
        // A true result does not mean the ad appeared.
        if (!withDelay || InterDelayTimer.isDelaySpent()) {
            interAM?.show(context)
        }
        return true
    }
}

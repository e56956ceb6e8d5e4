/*
 * Holds an optional native ad and shows it inside a FrameLayout. Populate checks the context with
 * y_2.d and checks the ad, then gets a view from NativeAdBinder. It then posts attachAd, which
 * empties the frame, binds the ad, adds the view and makes the frame visible.
 */
package com.dev.streams.adsmanager

import eventloop.y_2
import adbinding.NativeAdBinder
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

@Keep
data class NativeAdPair(var nativeAM: NativeAd? = null) {
    val isLoaded: Boolean
        get() = nativeAM != null

    fun populate(context: Context, @LayoutRes nativeLayout: Int, frameLayout: FrameLayout?) {
        if (y_2.d(context) || nativeAM == null) return
        val adView = NativeAdBinder.create(context, nativeLayout) ?: return

        // With a null frame, nothing is attached.
        frameLayout?.post { attachAd(frameLayout, this, adView) }
    }

    companion object {
        private fun attachAd(frameLayout: FrameLayout, adPair: NativeAdPair, adView: NativeAdView) {
            frameLayout.removeAllViews()

            // The ad is read when the posted action runs, not when populate runs, so it must still
            // be non-null then.
            val nativeAM = adPair.nativeAM!!
            NativeAdBinder.bind(nativeAM, adView)
            // Add the ad's view to the frame layout.
            frameLayout.addView(adView)
            frameLayout.visibility = View.VISIBLE
        }
    }
}

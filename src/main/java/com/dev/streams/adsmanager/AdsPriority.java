/*
 * Ad network for a unit; ADMOB, the only value, selects loadInterstitialAd's AdMob branch.
 */
package com.dev.streams.adsmanager;

import androidx.annotation.Keep;

@Keep
public enum AdsPriority {
    ADMOB
}

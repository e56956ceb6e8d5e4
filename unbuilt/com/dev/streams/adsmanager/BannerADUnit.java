/*
 * Adds to ADUnitType one get-set pair typed g_2.
 */
package com.dev.streams.adsmanager;

import androidx.annotation.Keep;

import w4.g_2;

@Keep
public interface BannerADUnit extends ADUnitType {
    public g_2 getAdSizeAM();
    public void setAdSizeAM(g_2 ad_size);
}

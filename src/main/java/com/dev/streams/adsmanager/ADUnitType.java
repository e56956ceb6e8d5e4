/*
 * Read-write settings of one ad unit; ADUnitPlacements implements it, and loadInterstitialAd
 * itself reads only the priority and the AdMob id.
 */
package com.dev.streams.adsmanager;

import androidx.annotation.Keep;

@Keep
public interface ADUnitType {
    public int getAdChoicesPlacement();

    public Integer getAdUnitIDAM();

    public Integer getAdUnitIDFB();

    public int getMediaAspectRatio();

    public AdsPriority getPriority();

    public void setAdChoicesPlacement(int i);

    public void setAdUnitIDAM(Integer id);

    public void setAdUnitIDFB(Integer id);

    public void setMediaAspectRatio(int i);

    public void setPriority(AdsPriority adsPriority);
}

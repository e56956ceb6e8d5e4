/*
 * Fixed set of ad placements, each holding a string-resource id for its AdMob unit, a nullable
 * second unit id, a media aspect ratio, an AdChoices placement and an AdsPriority. Every field has
 * a setter. Each constant is one shared instance, so a change made through any reference is seen
 * by every user for the life of the process.
 */
package com.dev.streams.adsmanager;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

@Keep
public enum ADUnitPlacements implements ADUnitType {
    /**
     * Each constant passes mask 14 (2+4+8), so the null and 0 values given for the second id,
     * ratio and placement become null, 2 and 1; priority keeps ADMOB because bit 16 is off.
     */
    MM_IMAGES_NATIVE_AD(R.string.mm_native_am, null, 0, 0, AdsPriority.ADMOB, 14, null),
    IMAGE_OPEN_INTER_AD(R.string.mm_inter_am, null, 0, 0, AdsPriority.ADMOB, 14, null ),
    SPLASH_INTER_AD(R.string.splash_inter_am, null, 0, 0, AdsPriority.ADMOB, 14, null),
    SPLASH_AO_AD(R.string.splash_aoa_am, null, 0,0,AdsPriority.ADMOB, 14, null);

    private Integer adUnitIDAM;
    private Integer adUnitIDFB;
    private int mediaAspectRatio;
    private int adChoicesPlacement;
    private AdsPriority priority;

    ADUnitPlacements(
            Integer adUnitIDAM,
            Integer adUnitIDFB,
            int mediaAspectRatio,
            int adChoicesPlacement,
            AdsPriority priority) {
        this.adUnitIDAM = adUnitIDAM;
        this.adUnitIDFB = adUnitIDFB;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }
    @Override
    public void setPriority(AdsPriority adsPriority) {
        this.priority = adsPriority;
    }


    @Override
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    @Override
    public Integer getAdUnitIDAM() {
        return adUnitIDAM;
    }

    @Override
    public Integer getAdUnitIDFB() {
        return adUnitIDFB;
    }

    @Override
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    @Override
    public AdsPriority getPriority() {
        return priority;
    }

    @Override
    public void setAdChoicesPlacement(int i) {
        this.adChoicesPlacement = i;

    }

    @Override
    public void setAdUnitIDAM(Integer id) {
        this.adUnitIDAM = id;
    }

    @Override
    public void setAdUnitIDFB(Integer id) {
        this.adUnitIDFB = id;
    }

    @Override
    public void setMediaAspectRatio(int ratio) {
        this.mediaAspectRatio = ratio;
    }


    /**
     * Bits 1, 2, 4, 8 and 16 swap the matching argument for its default; the marker is never read
     * and only sets this signature apart.
     */
    ADUnitPlacements(
            Integer adUnitIDAM,
            Integer adUnitIDFB,
            int mediaAspectRatio,
            int adChoicesPlacement,
            AdsPriority priority,
            int i,
            DefaultConstructorMarker marker) {
        this(
                (i & 1) != 0 ? (Integer) null : adUnitIDAM,
                (i & 2) != 0 ? (Integer) null : adUnitIDFB,
                (i & 4) != 0 ? 2 : mediaAspectRatio,
                (i & 8) != 0 ? 1 : adChoicesPlacement,
                (i & 16) != 0 ? AdsPriority.ADMOB : priority
        );
    }
}

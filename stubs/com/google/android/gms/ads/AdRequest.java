// Plain stand-in for Google Mobile Ads (play-services-ads is not served): only the members the project calls.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing, since no request ever reaches a server. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

// Plain stand-in for Google Mobile Ads (play-services-ads is not served): only the members the project calls.
package com.google.android.gms.ads;

/** The error every load of this stand-in ends with: no fill. */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

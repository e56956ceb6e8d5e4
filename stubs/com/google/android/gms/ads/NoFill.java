// Plain stand-in for Google Mobile Ads (play-services-ads is not served): the stand-in's own helper, not an SDK class.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's one answer to every load: no fill, reported later on the main thread as the SDK reports. */
public final class NoFill {
    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public static void post(final AdLoadCallback<?> callback, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = error();
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }
}

/*
 * A single-method callback, so callers can pass a lambda that receives the loaded InterAdPair.
 */
package callbacks;

import com.dev.streams.adsmanager.InterAdPair;

/** Receives a loaded interstitial. */
public interface AdPairListener {
    void onResult(InterAdPair pair);
}

/*
 * Takes no arguments and returns nothing, so Java or Kotlin callers can pass it as a lambda.
 */
package callbacks;

/** A callback of the interstitial chain, run when a load fails or an ad is done. */
public interface AdCallback {
    void invoke();
}

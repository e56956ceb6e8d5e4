/*
 * debug ignores its arguments and does nothing, though they are still evaluated where it is
 * called.
 */
package adsupport;

/** The ads code's logger; the messages were stripped from the build, so the calls log nothing. */
public final class AdsLog {
    public static void debug(Object... args) {
    }
}

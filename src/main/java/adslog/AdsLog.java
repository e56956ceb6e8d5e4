/*
 * Each method ignores its arguments and does nothing; only the evaluation of the arguments at the
 * call site still happens.
 */
package adslog;

/** The app's logger; the messages were stripped from the build, so the calls log nothing. */
public final class AdsLog {
    public static void debug(Object... args) {
    }

    public static void trace(Object... args) {
    }

    public static void error(Object... args) {
    }
}

/*
 * Keeps one logging.AdsLog in the constant logger, created when the class loads.
 */
package logholder;

import logging.AdsLog;

/** Holds the app's logger. */
public final class AdsLogHolder {
    public static final AdsLog logger = new AdsLog();

    private AdsLogHolder() {
    }
}

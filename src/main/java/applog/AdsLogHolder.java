/*
 * Creates one logging.AdsLog when the class loads and shares it; the holder itself cannot be
 * instantiated.
 */
package applog;

import logging.AdsLog;

/** Holds the app's logger. */
public final class AdsLogHolder {
    public static final AdsLog log = new AdsLog();

    private AdsLogHolder() {
    }
}

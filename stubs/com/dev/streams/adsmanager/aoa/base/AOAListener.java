// Plain stand-in for the app-open ad manager library (com.dev.streams adsmanager, not served): only the members the project calls.
package com.dev.streams.adsmanager.aoa.base;

/** Marks the activities over which the app-open manager may show its ad. MainActivity and MediaActivity implement it; it has no members. */
public interface AOAListener {
}

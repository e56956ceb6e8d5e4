/*
 * Limits how often interstitials show, using one in-memory timestamp on the elapsedRealtime clock
 * that all callers share and that resets when the process restarts.
 */
package com.dev.streams.adsmanager

import android.os.SystemClock
import config.RemoteConfigFlags

/** The least time between two interstitials: wa_ss_interstitial_delay_time seconds. */
object InterDelayTimer {
    private var lastShownAt = 0L

    /** True when no interstitial was let through in the last delay; a true answer starts a new delay. */
    @JvmStatic
    fun isDelaySpent(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // With the flag at 30 the delay is 30000 ms; a refused call leaves lastShownAt unchanged,
        // so the wait counts from the last true answer.
        val delayMillis = RemoteConfigFlags.getInt("wa_ss_interstitial_delay_time") * 1000L
        if (lastShownAt != 0L && now - lastShownAt < delayMillis) return false
        lastShownAt = now
        return true
    }
}

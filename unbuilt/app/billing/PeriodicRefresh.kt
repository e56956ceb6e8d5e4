/*
 * Refreshes purchases at most once every four hours, and only while the app is in the foreground.
 */
package app.billing

import android.os.SystemClock
import itg.globe.billingmanager.billing.BillingDataSource
import logging.Logger

class PeriodicRefresh(private val dataSource: BillingDataSource) {
    suspend fun invoke(isForeground: Boolean) {
        // Avoid refreshing too often: wait at least 4 hours since the last refresh.
        if (isForeground && SystemClock.elapsedRealtime() - dataSource.lastRefreshTime > 1000 * 60 * 60 * 4) {
            // Stamped before refreshing, on the same elapsedRealtime clock, so wall-clock changes
            // do not shift the 14,400,000 ms window.
            dataSource.lastRefreshTime = SystemClock.elapsedRealtime()
            Logger.logger()
            dataSource.refreshPurchases()
        }
    }


}

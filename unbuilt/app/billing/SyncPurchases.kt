/*
 * Refreshes purchases and then syncs subscriptions, with the second call starting only after the
 * first returns.
 */
package app.billing

import itg.globe.billingmanager.billing.BillingDataSource

class SyncPurchases(private val dataSource: BillingDataSource) {
    suspend fun invoke() {
        dataSource.refreshPurchases()
        dataSource.syncSubscriptions()
    }
}

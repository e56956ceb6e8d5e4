/*
 * Emits false on the data source's subscriptionState, the counterpart of the true emitted after a
 * successful billing launch.
 */
package app.billing

import itg.globe.billingmanager.billing.BillingDataSource

class ResetSubscriptionFlag(private val dataSource: BillingDataSource) {
    suspend fun invoke() {
        dataSource.subscriptionState.emit(false)
    }
}

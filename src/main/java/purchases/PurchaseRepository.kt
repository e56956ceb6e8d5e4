/*
 * Exposes the billing source under two names: premiumFlow is the source itself, and
 * storagePermission is its newPurchases flow, read once at construction.
 */
package purchases

import itg.globe.billingmanager.billing.BillingDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The app's billing repository over the shared billing source. [premiumFlow] is the source itself:
 * a lifecycle observer whose `r["remove_ads"]` tells whether remove_ads is bought.
 * [storagePermission] gives the id of each product bought while the app runs, on which the main
 * screen reloads.
 */
class PurchaseRepository(val premiumFlow: BillingDataSource) {
    val storagePermission: Flow<String> = premiumFlow.newPurchases
}

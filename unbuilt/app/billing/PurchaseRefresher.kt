/*
 * Suspends while the billing data source queries its purchases again.
 */
package app.billing

import itg.globe.billingmanager.billing.BillingDataSource

suspend fun PurchaseRefresher(dataSource: BillingDataSource) {
    dataSource.queryPurchases()
}

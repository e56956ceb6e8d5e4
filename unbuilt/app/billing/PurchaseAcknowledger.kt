/*
 * Routes one purchase through one of two paths, then notifies the purchase listener with its SKUs.
 * One path hands the purchase to the data source's refresh. The other acknowledges it through the
 * billing client. The caller's BooleanRef holds the routing flag and keeps its final value after
 * the call.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import itg.globe.billingmanager.billing.BillingDataSource
import kotlin.jvm.internal.Ref
import logging.AdsLogHolder

suspend fun PurchaseAcknowledger(
    purchase: Purchase,
    dataSource: BillingDataSource,
    purchaseState: Ref.BooleanRef
) {
    // A non-consumable SKU after a consumable one clears the flag
    for (sku in purchase.skus) {
        // Example: the SKUs are [a, b], only a is in the source's list and the flag starts false.
        // Then a sets the flag, b clears it and stops the loop, so the purchase is acknowledged.
        if (dataSource.skus.contains(sku)) {
            purchaseState.element = true
        } else if (purchaseState.element) {
            val adsLog = AdsLogHolder.logger
            adsLog.k(arrayOf<Any?>())

            purchaseState.element = false
            break
        }
    }

    // A set flag skips acknowledgement entirely.
    if (purchaseState.element) {
        dataSource.refreshPurchase(purchase)
        dataSource.purchaseListener.notifyPurchases(purchase.skus)
        return
    }
    if (purchase.isAcknowledged) {
        return
    }
    val billingClient = dataSource.billingClient
    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken(purchase.purchaseToken)
        .build()

    val billingResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
    // Zero is the billing library's OK code. On any other code the SKU states are left unchanged.
    if (billingResult.responseCode != 0) {
        val adsLog = AdsLogHolder.logger
        adsLog.k(arrayOf<Any?>())
    } else {
        for (sku in purchase.skus) {
            dataSource.setSkuState(
                sku,
                SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
            )
        }
    }

    dataSource.purchaseListener.notifyPurchases(purchase.skus)
}

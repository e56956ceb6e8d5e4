/*
 * Forwards the value of purchase.b() to q.v.a for this purchase.
 */
package app.billing

import com.android.billingclient.api.Purchase
import itg.globe.billingmanager.billing.BillingDataSource
import kotlinx.coroutines.flow.q

class PurchaseQuery(
    private val dataSource: BillingDataSource,
    private val purchase: Purchase,
) {
    suspend fun invoke() {
        q.v.a(purchase.b())
    }
}

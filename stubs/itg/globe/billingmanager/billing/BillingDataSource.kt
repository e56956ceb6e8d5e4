// A plain stand-in for BillingDataSource of the billing library (itg.globe.billingmanager), which
// can't be had here. It answers unpaid: every product is unpurchased, a purchase flow ends without a
// purchase, and only a test's own call (markPurchased) marks a product bought.
package itg.globe.billingmanager.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import locks.BillingLock

/** The billing source: the purchase state of each known product, and the purchase flow. */
class BillingDataSource(
    context: Context,
    scope: CoroutineScope,
    knownInappSkus: Array<String>?,
    knownSubscriptionSkus: Array<String>?,
    autoConsumeSkus: Array<String>?
) : LifecycleObserver {
    private val purchased: Map<String, MutableStateFlow<Boolean>> =
        ((knownInappSkus ?: emptyArray()) + (knownSubscriptionSkus ?: emptyArray()))
            .associateWith { MutableStateFlow(false) }

    /** Whether each known product is bought, by product id. */
    @JvmField
    val r: Map<String, StateFlow<Boolean>> = purchased

    private val newPurchaseFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The id of each product bought while the app runs. */
    val newPurchases: SharedFlow<String> = newPurchaseFlow

    /** Starts the purchase of sku: with no billing service here, it ends without a purchase. */
    fun launchBillingFlow(activity: Activity, sku: String) {
        Log.d(TAG, "purchase of $sku ended without a purchase")
    }

    /** For tests: marks sku bought, as a completed purchase would. */
    fun markPurchased(sku: String) {
        val state = purchased[sku] ?: return
        state.value = true
        newPurchaseFlow.tryEmit(sku)
    }

    companion object {
        private const val TAG = "BillingDataSource"

        @JvmField
        val LOCK = BillingLock()

        /** The one shared billing source, once created. */
        @JvmField
        @Volatile
        var instance: BillingDataSource? = null
    }
}

/*
 * Starts a subscription purchase for the configured SKUs. It first queries existing "subs"
 * purchases and, when exactly one exists, stores its token in the shared FlowParamsBuilder as
 * replacement parameters. It then validates the SKU details, fills PurchaseFlowParams and checks
 * the billing client's readiness and feature flags, and each unsupported case reports and returns
 * a failure result. If every gate passes, it builds the request Bundle, submits a buy-intent call,
 * waits up to 5 seconds for the response and starts ProxyBillingActivity with the returned
 * PendingIntent. The final response code decides between emitting true on subscriptionState and
 * logging the debug message.
 */
package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import billingsupport.BillingLog
import billingsupport.ProductDetailsLists
import checks.CastCheck
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import itg.globe.billingmanager.billing.BillingDataSource
import logging.Logger
import playbilling.BillingResults
import playbilling.BuyIntentCall
import playbilling.FlowParamsBuilder
import playbilling.LegacyBuyIntentCall
import playbilling.OperationResult
import playbilling.PurchaseFlowParams
import playbilling.ResultBuilder
import replacement.ReplacementParamsBuilder
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Bundles the inputs for one launch. params is changed during invoke: its subscriptionUpdateParams
 * is overwritten when exactly one existing purchase is found, and otherwise a reused builder keeps
 * whatever replacement it held before.
 */
class LaunchBillingFlow(
    private val dataSource: BillingDataSource,
    private val skusToFilter: Array<String>,
    private val params: FlowParamsBuilder,
    private val activity: Activity
) {
    /**
     * Input errors surface as IllegalArgumentException, while client-side failures are passed to
     * billingClient.reportResult and end in a non-zero response code rather than an exception.
     */
    suspend operator fun invoke() {
        // Only existing purchases of type "subs" among skusToFilter are considered for
        // replacement.
        val purchases = dataSource.queryPurchases(skusToFilter, "subs")
        // Exactly one existing purchase is treated as the subscription being replaced. With none,
        // params is left as it was, and with two or more the case is only logged, so no new
        // replacement is set.
        when (purchases.size) {
            0 -> {}
            1 -> {
                val purchaseToken = purchases[0].a()
                // TextUtils.isEmpty(null) is true, so hasOldSkuInfo is true exactly when
                // purchaseToken is neither null nor empty, and the next flag is always false.
                val hasOldSkuInfo = !TextUtils.isEmpty(purchaseToken) || !TextUtils.isEmpty(null)
                val hasOriginalExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasOldSkuInfo && hasOriginalExternalTransactionId) throw IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or " +
                            "original external transaction id, not both."
                )
                // Because no external transaction id is ever supplied, this throws whenever the
                // single existing purchase yields a null or empty purchaseToken.
                if (!hasOldSkuInfo && !hasOriginalExternalTransactionId) throw IllegalArgumentException(
                    "Old SKU purchase information(token/id) " +
                            "or original external transaction id must be provided."
                )
                // ResultBuilder serves as a temporary pair here: message carries the token and
                // code carries the replace mode 0, and both are copied into the replacement
                // builder next.
                val oldSkuPurchaseInfo = ResultBuilder()
                oldSkuPurchaseInfo.message = purchaseToken
                oldSkuPurchaseInfo.code = 0
                val internalReplacementBuilder = ReplacementParamsBuilder(0)
                internalReplacementBuilder.productId = oldSkuPurchaseInfo.message
                internalReplacementBuilder.productReplaceMode = oldSkuPurchaseInfo.code
                // Stored on params so that the later params.subscriptionUpdateParams.build() feeds
                // builder.mSubscriptionUpdateParams, whose proration mode and oldSkuPurchaseToken
                // go into the request bundle.
                params.subscriptionUpdateParams = internalReplacementBuilder
            }
            else -> Logger.logger()
        }
        val billingClient = dataSource.billingClient
        val skuDetails = params.skuDetailsList
        // A null or empty SKU details list throws before the billing client is touched.
        val containsSkuDetailsParams = skuDetails != null && !skuDetails.isEmpty()
        if (!containsSkuDetailsParams) throw IllegalArgumentException(
            "Details of the products must be provided."
        )
        if (containsSkuDetailsParams) {
            // Null entries are rejected here, which is what lets the later productDetails!!
            // succeed on the first element.
            if (params.skuDetailsList
                    .contains(null)
            ) throw IllegalArgumentException("SKU cannot be null.")
            // Type and package checks only matter with two or more SKUs. Each entry, including the
            // first, is compared with the first.
            if (params.skuDetailsList.size > 1) {
                val firstDetails = params.skuDetailsList[0]
                val productType = firstDetails.a()
                val skuDetails2 = params.skuDetailsList.size
                for (i in 0 until skuDetails2) {
                    val sku2Details = params.skuDetailsList[i]
                    // A type mismatch is tolerated when either side is "play_pass_subs": for types
                    // [subs, inapp] this throws, and for [subs, play_pass_subs] it passes.
                    if ((productType != "play_pass_subs") && (sku2Details.a() != "play_pass_subs") &&
                        (productType != sku2Details.a())
                    ) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val packageName = firstDetails.b.optString("packageName")
                val skuDetails2_1 = params.skuDetailsList.size
                for (i in 0 until skuDetails2_1) {
                    val sku2Details = params.skuDetailsList[i]
                    // The same "play_pass_subs" exemption applies to package name mismatches.
                    if ((productType != "play_pass_subs") && (sku2Details.a() != "play_pass_subs") &&
                        (packageName != sku2Details.b.optString("packageName"))
                    ) {
                        throw IllegalArgumentException(
                            "All SKUs must have the same package name."
                        )
                    }
                }
            }
        }
        val builder = PurchaseFlowParams()
        // True when the first SKU names a package; it later counts as a non-default option in the
        // extra-params support gate.
        builder.hasPackageName =
            containsSkuDetailsParams && !params.skuDetailsList[0].b.optString("packageName").isEmpty()
        builder.accountId = null
        builder.obfuscatedProfileId = null
        builder.mSubscriptionUpdateParams = params.subscriptionUpdateParams.build()
        val detailsList = params.skuDetailsList
        // Copied so the launch works on a snapshot of params.skuDetailsList.
        builder.skuDetailsParamsList = if (detailsList != null) ArrayList(detailsList) else ArrayList()
        builder.isOfferPersonalized = false
        // Whether this list is empty decides the product-details support gate, the CastCheck on
        // its first element and whether API version 17 is chosen.
        builder.productDetailsParamsList = ProductDetailsLists.DEFAULT
        // Each failure branch below reports its result to the client and becomes the value of this
        // expression. An unready client yields disconnected without any request being made.
        val billingResult: OperationResult = if (!billingClient.isReady()) {
            val result = BillingResults.disconnected
            billingClient.reportResult(result)
            result
        } else {
            val skuDetailsParamsList = ArrayList<SkuDetails>()
            skuDetailsParamsList.addAll(builder.skuDetailsParamsList)
            val productDetailsParamsList2 = builder.productDetailsParamsList
            // The first SKU is the primary item of the purchase. It is non-null because the list
            // was checked to be non-empty and free of nulls.
            val productDetails = skuDetailsParamsList.iterator().let { if (it.hasNext()) it.next() else null }
            CastCheck.verify(productDetailsParamsList2.iterator().let { if (it.hasNext()) it.next() else null })
            val skuJson = productDetails!!.b
            val productId = skuJson.optString("productId")
            val productType = productDetails.a()
            // Gates run in a fixed order, so a request failing several of them reports only the
            // first, for example subscriptionsNotSupported before multiItemNotSupported.
            if (productType == "subs" && !billingClient.subscriptionsSupported) {
                BillingLog.warn(
                    "BillingClient",
                    "Current client doesn't support subscriptions."
                )
                val result = BillingResults.subscriptionsNotSupported
                billingClient.reportResult(result)
                result
            } else if (!(builder.accountId == null && builder.obfuscatedProfileId == null
                            && builder.mSubscriptionUpdateParams.replaceSkusProrationMode == 0
                            && !builder.hasPackageName && !builder.isOfferPersonalized) && !billingClient.extraParamsSupported
            ) {
                BillingLog.warn(
                    "BillingClient",
                    "Current client doesn't support extra params for buy intent."
                )
                val result = BillingResults.extraParamsNotSupported
                billingClient.reportResult(result)
                result
            } else if ((skuDetailsParamsList.size > 1) && !billingClient.multiItemSupported) {
                BillingLog.warn(
                    "BillingClient", "Current client doesn't support multi-item purchases."
                )
                val result = BillingResults.multiItemNotSupported
                billingClient.reportResult(result)
                result
            } else if (!productDetailsParamsList2.isEmpty() && !billingClient.productDetailsSupported) {
                BillingLog.warn(
                    "BillingClient", "Current client doesn't support purchases with ProductDetails."
                )
                val result = BillingResults.productDetailsNotSupported
                billingClient.reportResult(result)
                result
            } else run launch@{
                val handler = billingClient.handler
                // With extra-params support, the request carries a Bundle of options; otherwise
                // the legacy call sends only the first SKU's productId and type.
                val buyIntentFuture: Future<*> = if (billingClient.extraParamsSupported) {
                    val apiLevel9Supported = billingClient.apiLevel9Supported
                    val pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled
                    val alternativeBillingEnabled = billingClient.alternativeBillingEnabled
                    val bundle = Bundle()
                    bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion)
                    // A proration mode of 0 is the default and is left out of the bundle.
                    val prorationMode = builder.mSubscriptionUpdateParams.replaceSkusProrationMode
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode)
                    }
                    if (!TextUtils.isEmpty(builder.accountId)) {
                        bundle.putString("accountId", builder.accountId)
                    }
                    if (!TextUtils.isEmpty(builder.obfuscatedProfileId)) {
                        bundle.putString("obfuscatedProfileId", builder.obfuscatedProfileId)
                    }
                    if (builder.isOfferPersonalized) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                    }
                    if (!TextUtils.isEmpty(builder.mSubscriptionUpdateParams.oldSkuPurchaseToken)) {
                        bundle.putString("oldSkuPurchaseToken", builder.mSubscriptionUpdateParams.oldSkuPurchaseToken)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("originalExternalTransactionId", null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null)
                    }
                    // Pending purchases are only enabled when the client also supports API level
                    // 9.
                    if (apiLevel9Supported && pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true)
                    }
                    if (alternativeBillingEnabled) {
                        bundle.putBoolean("enableAlternativeBilling", true)
                    }
                    // Offer tokens, offer ids, offer types and docids are kept as parallel lists
                    // with one slot per SKU, and each list is only put when at least one slot is
                    // non-empty. For an offer id absent on the first SKU and "a" on the second,
                    // SKU_OFFER_ID_LIST is ["", "a"].
                    if (!skuDetailsParamsList.isEmpty()) {
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val offerIds = ArrayList<String>()
                        val offerTypes = ArrayList<Int>()
                        val serializedDocids = ArrayList<String>()
                        var hasOfferIdToken = false
                        var hasOfferId = false
                        var hasOfferType = false
                        var hasSerializedDocid = false
                        for (details in skuDetailsParamsList) {
                            // SKUs without a skuDetailsToken are skipped, so skuDetailsTokens can
                            // be shorter than the SKU list and is not index-aligned with it.
                            val empty = details.b.optString("skuDetailsToken").isEmpty()
                            val detailsJson = details.b
                            if (!empty) {
                                skuDetailsTokens.add(detailsJson.optString("skuDetailsToken"))
                            }
                            var offerIdToken = detailsJson.optString("offerIdToken")
                            // Falls back to the snake_case key when offerIdToken is missing.
                            if (offerIdToken.isEmpty()) {
                                offerIdToken = detailsJson.optString("offer_id_token")
                            }
                            val offerId = detailsJson.optString("offer_id")
                            // optInt yields 0 for a missing key, and 0 counts as no offer type.
                            val offerType = detailsJson.optInt("offer_type")
                            val serializedDocid = detailsJson.optString("serializedDocid")
                            offerIdTokens.add(offerIdToken)
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                            offerIds.add(offerId)
                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                            offerTypes.add(offerType)
                            hasOfferType = hasOfferType or (offerType != 0)
                            hasSerializedDocid = hasSerializedDocid or !TextUtils.isEmpty(serializedDocid)
                            serializedDocids.add(serializedDocid)
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (hasOfferIdToken) {
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                        }
                        if (hasSerializedDocid) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                        }
                        // The first SKU travels as the call's productId argument, so only the rest
                        // are listed; three SKUs give two additionalSkus and two matching
                        // additionalSkuTypes.
                        if (skuDetailsParamsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsParamsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsParamsList.size - 1)
                            for (i in 1 until skuDetailsParamsList.size) {
                                additionalSkus.add(skuDetailsParamsList[i].b.optString("productId"))
                                additionalSkuTypes.add(skuDetailsParamsList[i].a())
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        val additionalSkus = ArrayList<String>(productDetailsParamsList2.size - 1)
                        val additionalSkuTypes = ArrayList<String>(productDetailsParamsList2.size - 1)
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val serializedDocids = ArrayList<String>()
                        if (productDetailsParamsList2.size > 0) {
                            CastCheck.verify(productDetailsParamsList2[0])
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (!serializedDocids.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    }
                    // Putting any offer ID token list requires offer token support. This is the
                    // last gate before the call is submitted.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokenSupported) {
                        val result = BillingResults.offerTokenNotSupported
                        billingClient.reportResult(result)
                        return@launch result
                    }
                    // hasSkuPackageName matches builder.hasPackageName, since both read the first
                    // SKU's packageName, and it selects API version 15 when that is supported.
                    val hasSkuPackageName = if (!TextUtils.isEmpty(skuJson.optString("packageName"))) {
                        bundle.putString("skuPackageName", skuJson.optString("packageName"))
                        true
                    } else {
                        false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null)
                    }
                    val activityIntent = activity.intent
                    // A missing activity intent is only logged, and the launch continues without
                    // proxy details.
                    if (activityIntent == null) {
                        BillingLog.warn("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                        bundle.putString("proxyPackage", proxyPackage)
                        try {
                            bundle.putString(
                                "proxyPackageVersion",
                                billingClient.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            bundle.putString("proxyPackageVersion", "package not found")
                        }
                    }
                    // Picks the highest API the request needs and the client supports. For
                    // instance, with skuPackageNameSupported, a SKU packageName and an empty
                    // product details list, this gives 15; a client lacking both 15 and 9 support
                    // falls to 6.
                    val apiVersion = if (billingClient.productDetailsSupported && !productDetailsParamsList2.isEmpty()) 17
                    else if (billingClient.skuPackageNameSupported && hasSkuPackageName) 15
                    else if (billingClient.apiLevel9Supported) 9
                    else 6
                    // Both paths submit with 5000L and the client's handler, and the returned
                    // Future is awaited below.
                    billingClient.submit(
                        BuyIntentCall(billingClient, apiVersion, productId, productType, builder, bundle),
                        5000L, null, handler
                    )
                } else {
                    billingClient.submit(
                        LegacyBuyIntentCall(billingClient, productId, productType, 1),
                        5000L, null, handler
                    )
                }
                try {
                    // Blocks the calling thread for up to 5000 ms for the response bundle, from
                    // which the response code, debug message and BUY_INTENT are read.
                    val bundle = buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                    val responseCode = BillingLog.getResponseCode(bundle, "BillingClient")
                    val str = BillingLog.getDebugMessage(bundle, "BillingClient")
                    // A non-zero code from the service is passed through unchanged as the result,
                    // together with its debug message.
                    if (responseCode != 0) {
                        BillingLog.warn(
                            "BillingClient", "Unable to buy item, Error response code: $responseCode"
                        )
                        val resultBuilder = OperationResult.newBuilder()
                        resultBuilder.code = responseCode
                        resultBuilder.message = str
                        val result = resultBuilder.build()
                        billingClient.reportResult(result)
                        return@launch result
                    }
                    // The PendingIntent is forwarded under the same BUY_INTENT key to
                    // ProxyBillingActivity, which is started from the caller's activity.
                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                    intent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                    activity.startActivity(intent)
                } catch (e: TimeoutException) {
                    // Exceeding the 5000 ms wait maps to timedOut, and so does cancellation of the
                    // future below.
                    BillingLog.warnException(
                        "BillingClient",
                        "Time out while launching billing flow. Try to reconnect",
                        e
                    )
                    val result = BillingResults.timedOut
                    billingClient.reportResult(result)
                    return@launch result
                } catch (e: CancellationException) {
                    BillingLog.warnException(
                        "BillingClient",
                        "Time out while launching billing flow. Try to reconnect",
                        e
                    )
                    val result = BillingResults.timedOut
                    billingClient.reportResult(result)
                    return@launch result
                } catch (e: Exception) {
                    // Any other exception in the try block, such as bundle!! on a null bundle,
                    // maps to disconnected.
                    BillingLog.warnException(
                        "BillingClient",
                        "Exception while launching billing flow. Try to reconnect",
                        e
                    )
                    val result = BillingResults.disconnected
                    billingClient.reportResult(result)
                    return@launch result
                }
                // Returned once ProxyBillingActivity has been started; no purchase outcome is
                // awaited here.
                BillingResults.ok
            }
        }
        val responseCode = billingResult.responseCode
        // A zero code, reached only after ProxyBillingActivity was started, emits true on
        // subscriptionState. Every failure just logs its debug message.
        if (responseCode == 0) dataSource.subscriptionState.emit(true) else Logger.logger(
            billingResult.debugMessage
        )
    }
}

/*
 * Collects the source's SKU flow until it ends. Any Throwable from it is caught and logged instead
 * of propagating.
 */
package billing.skuflow

import logging.AdsLogHolder

suspend fun SkuFlowObserver(
    source: SkuSource
) {
    try {
        source.skuData.flow
            .collect(SkuListCollector(source))
    } catch (e: Throwable) {
        val adsLog = AdsLogHolder.logger
        adsLog.l(arrayOf<Any?>())
        adsLog.k()
    }
}

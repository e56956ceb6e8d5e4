/*
 * For each emitted list, calls the source's updater for every value found among the source's known
 * SKUs.
 */
package billing.skuflow

import kotlinx.coroutines.flow.FlowCollector

class SkuListCollector(private val source: SkuSource) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) = collectSkus(value)

    private suspend fun collectSkus(list: List<String>) {
        for (value in list) {
            // Skus is read again for each value, and a null skips that value. A value listed twice
            // in skus is updated twice.
            val skuData = source.skuData.skus ?: continue
            for (skuValue in skuData) {
                if (value == skuValue) {
                    source.updater.update(value)
                }
            }
        }
    }
}

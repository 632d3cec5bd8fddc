package app.billing

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.support.BillingClientMapper

/**
 * Queries in-app and subscription purchases in parallel; a product type whose
 * query failed or is not supported is left out of the result.
 */
suspend fun CoroutineScope.queryPurchases(mapper: BillingClientMapper): Map<String, PurchasesResult?>? {
    // Both queries start at once, so awaiting both below takes as long as the slower one, not the
    // sum.
    val inAppJob = async {
        val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        return@async try {
            mapper.billingClient.queryPurchasesAsync(params)
        } catch (e: IllegalStateException) {
            null
        }
    }

    val subsJob = async {
        // Unsupported subscriptions yield null, which the filter below drops instead of failing.
        val isSubscriptionsSupported = mapper.areSubscriptionsSupported()
        if (!isSubscriptionsSupported) {
            return@async null
        }

        val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        return@async try {
            mapper.billingClient.queryPurchasesAsync(params)
        } catch (e: IllegalStateException) {
            null
        }
    }

    // wait for the jobs to complete
    return mapOf(
        "inapp" to inAppJob.await(),
        "subs" to subsJob.await()
    )
        .filterNotNullValues()
}

/*
 * Wraps Play Billing's callbacks in suspend functions. connect starts or reuses the client's
 * connection behind a mutex. queryOwnedPurchases reads the owned purchases of both product types
 * and keeps those whose signature verifies. launchFlow runs one purchase flow at a time, whose
 * answer arrives through onPurchasesUpdated via the shared pendingFlow deferred that launchFlow
 * sets before launching and clears afterwards. buy, subscribe and restore end in settle, which
 * acknowledges a paid purchase before reporting PURCHASED, while isPurchase only reads.
 */
package li.yapp.sdk.core.support

import android.app.Activity
import android.content.Context
import android.util.Log
import app.billing.queryPurchases
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

/**
 * The app's side of Play Billing: connects the client, reads the owned purchases, decides whether
 * a product is bought, and runs purchase flows. Every answer is a [Result]; a failure carries a
 * [BillingException] with the store's response code.
 */
class BillingClientMapper(
    context: Context,
    private val security: BillingClientSecurity,
) : PurchasesUpdatedListener {

    /** What a purchase flow or a restore came to. */
    enum class BillingPurchaseResult {
        /** The product is bought (and acknowledged). */
        PURCHASED,

        /** The product is bought but its payment is not completed yet. */
        PENDING,

        /** The user left the purchase flow. */
        CANCELED,

        /** The product is not owned (a restore found nothing). */
        NOT_PURCHASED,
    }

    /** A billing call that did not answer OK. */
    class BillingException(val responseCode: Int, message: String) :
        Exception("Billing response $responseCode: $message")

    /**
     * Built on the application context so the client does not hold an activity. This object is its
     * purchases listener, so every update reaches onPurchasesUpdated. Pending purchases are
     * enabled, which is why owned lists can hold unpaid purchases that are answered as PENDING.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * The app's licence key from Play Console (string resource `billing_public_key`). Without one,
     * signatures are not checked and the store's answer is taken as it is.
     */
    private val base64PublicKey: String = context.applicationContext.let {
        /**
         * getIdentifier answers 0 for a resource that does not exist; checking that keeps
         * getString from throwing Resources.NotFoundException.
         */
        val id = it.resources.getIdentifier(PUBLIC_KEY_RESOURCE, "string", it.packageName)
        if (id == 0) "" else it.getString(id)
    }

    /**
     * Keeps two callers from starting connections at the same time.
     */
    private val connectionMutex = Mutex()
    /**
     * Serialises purchase flows, because onPurchasesUpdated cannot tell which flow an update
     * answers.
     */
    private val flowMutex = Mutex()

    /** The running purchase flow's answer, completed by [onPurchasesUpdated]. */
    @Volatile
    private var pendingFlow: CompletableDeferred<Pair<BillingResult, List<Purchase>?>>? = null

    /** True when the store on this device sells subscriptions. */
    fun areSubscriptionsSupported(): Boolean {
        // Only OK counts as supported; any other code answers false after a warning log.
        val result = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (result.responseCode != BillingResponseCode.OK) {
            Log.w(TAG, "Subscriptions are not supported: $result")
        }
        return result.responseCode == BillingResponseCode.OK
    }

    /** Buys the one-time product [sku]. */
    suspend fun buy(sku: String, activity: Activity): Result<BillingPurchaseResult> =
        launchFlow(sku, ProductType.INAPP, activity)

    /** Subscribes to [sku]. */
    suspend fun subscribe(sku: String, activity: Activity): Result<BillingPurchaseResult> =
        launchFlow(sku, ProductType.SUBS, activity)

    /** Looks [sku] up among the owned purchases (in-app products and subscriptions). */
    suspend fun restore(sku: String): Result<BillingPurchaseResult> {
        // Only a query that failed outright ends the restore here. A partial read goes on, since a
        // purchase found in the list that was read still answers.
        val owned = queryOwnedPurchases().getOrElse { return Result.failure(it) }
        // Keeps every owned purchase that includes the SKU, whatever its state, so settle can tell
        // PURCHASED from PENDING.
        val matching = owned.purchases.filter { sku in it.products }
        return when {
            // A match wins even if the other product type could not be read.
            matching.isNotEmpty() -> settle(matching)
            // Not found, but a list that could hold it was not read: the state is unknown.
            owned.failure != null -> Result.failure(owned.failure)
            else -> Result.success(BillingPurchaseResult.NOT_PURCHASED)
        }
    }

    /**
     * True when any billing product of [appLaunchInfoList] (entries without one are skipped) is
     * bought and paid for; a pending payment does not count.
     */
    suspend fun isPurchase(appLaunchInfoList: List<AppLaunchInfo>): Result<Boolean> {
        // Example: billing ids ["a", "", "a"] give the set {"a"}. A list whose ids are all empty
        // gives an empty set and answers false without contacting the store.
        val productIds = appLaunchInfoList.map { it.billingProductId }.filter { it.isNotEmpty() }.toSet()
        if (productIds.isEmpty()) return Result.success(false)
        val owned = queryOwnedPurchases().getOrElse { return Result.failure(it) }
        // Unlike restore, only the PURCHASED state counts, and nothing is acknowledged here.
        val purchased = owned.purchases.any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products.any { it in productIds }
        }
        return when {
            purchased -> Result.success(true)
            // With a product type unread, false could be wrong, so the failure is reported
            // instead; true needs no missing list.
            owned.failure != null -> Result.failure(owned.failure)
            else -> Result.success(false)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Read once so the null check and the completion see the same deferred, even if launchFlow
        // clears the field meanwhile.
        val flow = pendingFlow
        if (flow == null) {
            // Purchases completed outside a flow (e.g. a pending payment) are picked up by the next
            // restore or purchase check.
            Log.d(TAG, "Purchases updated outside a purchase flow: $billingResult")
            return
        }
        // complete takes only the first value, so a second update for the same flow is ignored;
        // launchFlow's await resumes with this pair.
        flow.complete(billingResult to purchases)
    }

    /** The owned purchases that verify, and the failure of a product type that could not be read. */
    private class OwnedPurchases(val purchases: List<Purchase>, val failure: BillingException?)

    private suspend fun queryOwnedPurchases(): Result<OwnedPurchases> {
        /**
         * A connection that is not OK ends the query at once, with the connection's own code.
         */
        connect().let { if (it.responseCode != BillingResponseCode.OK) return Result.failure(it.toException()) }
        /**
         * The map holds one answer per product type it asked about; a null map means nothing could
         * be read at all.
         */
        val results = coroutineScope { queryPurchases(this@BillingClientMapper) }
            ?: return Result.failure(BillingException(BillingResponseCode.ERROR, "Purchases could not be read."))
        /**
         * Types whose answer is null are dropped, and the rest are split into OK answers and the
         * first non-OK one.
         */
        val answered = results.values.filterNotNull()
        val succeeded = answered.filter { it.billingResult.responseCode == BillingResponseCode.OK }
        val failed = answered.firstOrNull { it.billingResult.responseCode != BillingResponseCode.OK }
        /**
         * Example: in-app OK and subscriptions failing gives a success with the subscription
         * failure attached as incomplete. Both failing gives a failure carrying the first failing
         * answer's code.
         */
        if (succeeded.isEmpty()) {
            return Result.failure(
                failed?.billingResult?.toException()
                    ?: BillingException(BillingResponseCode.ERROR, "Purchases could not be read."),
            )
        }
        // A product type left out (query failed, or subscriptions unsupported where they would be
        // asked) also leaves the answer incomplete.
        val incomplete = failed?.billingResult?.toException()
            ?: if (ProductType.INAPP !in results) {
                // Reached when no answer failed yet the in-app type is absent from the map; that
                // absence alone marks the result incomplete.
                BillingException(BillingResponseCode.ERROR, "In-app purchases could not be read.")
            } else {
                null
            }
        /**
         * Purchases whose signature fails are dropped without a log here, so restore and
         * isPurchase treat them as not owned.
         */
        val verified = succeeded.flatMap { it.purchasesList }.filter { isSignatureValid(it) }
        return Result.success(OwnedPurchases(verified, incomplete))
    }

    private suspend fun launchFlow(sku: String, productType: String, activity: Activity): Result<BillingPurchaseResult> {
        // One flow at a time: the purchases listener answers the flow that is running.
        return flowMutex.withLock {
            // A return inside withLock releases the mutex, so a failed connection or a missing
            // product never blocks later flows.
            connect().let { if (it.responseCode != BillingResponseCode.OK) return Result.failure(it.toException()) }

            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType)
                .build()
            val detailsResult = billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build(),
            )
            if (detailsResult.billingResult.responseCode != BillingResponseCode.OK) {
                return Result.failure(detailsResult.billingResult.toException())
            }
            // Matched by id, not just taken first; an empty or missing list ends as
            // ITEM_UNAVAILABLE.
            val details = detailsResult.productDetailsList?.firstOrNull { it.productId == sku }
                ?: return Result.failure(BillingException(BillingResponseCode.ITEM_UNAVAILABLE, "No product $sku."))

            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            if (productType == ProductType.SUBS) {
                // Only the first offer is used, and a subscription with no offer at all fails here
                // before any flow starts.
                val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
                    ?: return Result.failure(
                        BillingException(BillingResponseCode.ITEM_UNAVAILABLE, "No offer for subscription $sku."),
                    )
                paramsBuilder.setOfferToken(offerToken)
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(paramsBuilder.build()))
                .build()

            val flow = CompletableDeferred<Pair<BillingResult, List<Purchase>?>>()
            // Set before launching, so an update arriving as soon as the flow starts already finds
            // its deferred.
            pendingFlow = flow
            try {
                val launchResult = billingClient.launchBillingFlow(activity, flowParams)
                if (launchResult.responseCode != BillingResponseCode.OK) {
                    // A launch that is not OK is answered at once from its own result instead of
                    // waiting on the listener.
                    return onFlowFinished(sku, launchResult, null)
                }
                // Suspends until onPurchasesUpdated completes the deferred. Cancelling the caller
                // ends the wait, and the finally block still clears the field.
                val (result, purchases) = flow.await()
                onFlowFinished(sku, result, purchases)
            } finally {
                // Cleared in every case, so an update after a finished or cancelled flow is only
                // logged by the listener.
                pendingFlow = null
            }
        }
    }

    private suspend fun onFlowFinished(
        sku: String,
        result: BillingResult,
        purchases: List<Purchase>?,
    ): Result<BillingPurchaseResult> = when (result.responseCode) {
        BillingResponseCode.OK -> {
            // Only verified purchases of this SKU count, so an OK answer holding none of them
            // fails rather than reporting CANCELED.
            val bought = purchases.orEmpty().filter { sku in it.products && isSignatureValid(it) }
            if (bought.isEmpty()) {
                Result.failure(BillingException(BillingResponseCode.ERROR, "The flow answered no purchase of $sku."))
            } else {
                settle(bought)
            }
        }
        // Leaving the flow is a successful answer, not a failure.
        BillingResponseCode.USER_CANCELED -> Result.success(BillingPurchaseResult.CANCELED)
        // Already bought: answer what the owned purchase says.
        BillingResponseCode.ITEM_ALREADY_OWNED -> restore(sku)
        else -> Result.failure(result.toException())
    }

    /** PURCHASED (acknowledging it when needed) if one of [purchases] is paid for, else PENDING. */
    private suspend fun settle(purchases: List<Purchase>): Result<BillingPurchaseResult> {
        // Example: one pending and one paid purchase of the SKU answer PURCHASED, acknowledging
        // the paid one. Only pending purchases answer PENDING.
        val purchased = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            ?: return Result.success(BillingPurchaseResult.PENDING)
        if (!purchased.isAcknowledged) {
            // Play refunds a purchase that is not acknowledged within three days.
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchased.purchaseToken).build()
            // A failed acknowledgement fails the whole answer even though the purchase is paid. A
            // later restore or flow tries again, since the purchase stays unacknowledged.
            val result = billingClient.acknowledgePurchase(params)
            if (result.responseCode != BillingResponseCode.OK) {
                Log.w(TAG, "Acknowledging the purchase failed: $result")
                return Result.failure(result.toException())
            }
        }
        return Result.success(BillingPurchaseResult.PURCHASED)
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        if (base64PublicKey.isEmpty()) return true
        // A purchase without a signature passes an empty string, which verifyPurchase rejects.
        return security.verifyPurchase(base64PublicKey, purchase.originalJson, purchase.signature.orEmpty())
    }

    /** Connects the client if it is not, and answers how the connection went. */
    private suspend fun connect(): BillingResult = connectionMutex.withLock {
        // A ready client answers OK without contacting the service.
        if (billingClient.isReady) {
            return@withLock BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        }
        // The mutex stays held while waiting, so concurrent callers queue behind this attempt and
        // then find isReady set.
        suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Guarded because the same listener can fire again later in the client's life,
                    // and resuming a finished continuation throws.
                    if (continuation.isActive) continuation.resume(billingResult)
                }

                override fun onBillingServiceDisconnected() {
                    // A later call connects again.
                    if (continuation.isActive) {
                        // A disconnect before setup finishes answers SERVICE_DISCONNECTED to the
                        // waiting caller; after setup it is ignored here.
                        continuation.resume(
                            BillingResult.newBuilder()
                                .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
                                .setDebugMessage("Billing service disconnected.")
                                .build(),
                        )
                    }
                }
            })
        }
    }

    /**
     * The exception's message carries the store's debug message along with its code.
     */
    private fun BillingResult.toException() = BillingException(responseCode, debugMessage)

    private companion object {
        const val TAG = "BillingClientMapper"
        const val PUBLIC_KEY_RESOURCE = "billing_public_key"
    }
}

/*
 * Turns BillingUseCase's results into toasts: buy, subscribe and restore each end in showResult.
 * Subscribe and restore also open a YLRedirectConfig's screen, but only on PURCHASED, not on
 * PENDING. Store flows that need the activity run on mainDispatcher. Restore and the purchase
 * check run on defaultDispatcher, and their answer is shown back on the main thread.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.support.BillingClientMapper.BillingPurchaseResult
import li.yapp.sdk.model.YLRedirectConfig

/**
 * Runs the store purchases that the app's links ask for, and tells the user how they went.
 */
class BillingManager(
    private val billingUseCase: BillingUseCase,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Buys the one-time product [productId] from [activity], then says whether it was bought.
     * Leaving the purchase flow shows nothing.
     */
    suspend fun doInAppPurchase(activity: Activity, productId: String) {
        // The store's purchase screen is opened, and the answer shown, from the main thread.
        withContext(mainDispatcher) {
            val result = billingUseCase.buy(productId, activity)
            showResult(activity, productId, result)
        }
    }

    /** Subscribes to [productId] from [activity]; once it is paid for, opens [config]'s screen. */
    suspend fun doSubscribe(activity: Activity, productId: String, config: YLRedirectConfig) {
        withContext(mainDispatcher) {
            val result = billingUseCase.subscribe(productId, activity)
            showResult(activity, productId, result)
            // A PENDING subscription shows its toast but does not redirect. A failure gives null
            // from getOrNull, so it does not redirect either.
            if (result.getOrNull() == BillingPurchaseResult.PURCHASED) config.redirect()
        }
    }

    /** Looks for a purchase of [productId]; when one is paid for, opens [config]'s screen. */
    suspend fun doRestore(activity: Activity, productId: String, config: YLRedirectConfig) {
        // Restore needs no activity, so it runs off the main thread; only the toast and the
        // redirect return to mainDispatcher.
        val result = withContext(defaultDispatcher) { billingUseCase.restore(productId) }
        withContext(mainDispatcher) {
            showResult(activity, productId, result)
            if (result.getOrNull() == BillingPurchaseResult.PURCHASED) config.redirect()
        }
    }

    /**
     * True when a launch link whose URI holds [sku] needs a store product that is not bought, so
     * that the app falls back to its default screen; purchases that can't be read answer true too.
     */
    suspend fun needsDefaultResetIfNotPurchased(sku: String): Boolean =
        withContext(defaultDispatcher) { billingUseCase.needsDefaultResetIfNotPurchased(sku) }
            .onFailure { Log.w(TAG, "Purchases of the launch links could not be read", it) }
            .getOrDefault(true)

    /**
     * A failure is logged with the product id and shows MESSAGE_FAILED. CANCELED maps to null, and
     * the elvis return then leaves without a toast.
     */
    private fun showResult(activity: Activity, productId: String, result: Result<BillingPurchaseResult>) {
        val message = result.fold(
            onSuccess = {
                when (it) {
                    BillingPurchaseResult.PURCHASED -> MESSAGE_PURCHASED
                    BillingPurchaseResult.PENDING -> MESSAGE_PENDING
                    BillingPurchaseResult.NOT_PURCHASED -> MESSAGE_NOT_PURCHASED
                    // The when covers all four results with no else, so a new
                    // BillingPurchaseResult value fails to compile until it gets a message or
                    // null.
                    BillingPurchaseResult.CANCELED -> null
                }
            },
            onFailure = {
                Log.w(TAG, "Purchase of $productId failed", it)
                MESSAGE_FAILED
            },
        ) ?: return
        // A toast needs a live activity. An activity that finished or was destroyed during the
        // suspended store call gets no toast, though a failure has already been logged.
        if (activity.isFinishing || activity.isDestroyed) return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    private companion object {
        const val TAG = "BillingManager"
        /**
         * The messages are fixed Japanese strings, not resources, so they appear in Japanese
         * whatever the device's language.
         */
        const val MESSAGE_PURCHASED = "購入が完了しました"
        const val MESSAGE_PENDING = "お支払いの完了をお待ちしています"
        const val MESSAGE_NOT_PURCHASED = "購入履歴が見つかりませんでした"
        const val MESSAGE_FAILED = "購入できませんでした"
    }
}

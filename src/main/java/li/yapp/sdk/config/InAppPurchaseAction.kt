/*
 * Starts an in-app purchase of the product through the billing manager, but only when the context
 * is an Activity.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.presentation.BillingManager

class InAppPurchaseAction(
    private val context: Context,
    private val manager: BillingManager,
    private val productId: String,
) {

    suspend fun run() {
        // Any other context is skipped without a message.
        if (context is Activity) {
            manager.doInAppPurchase(context, productId)
        }
    }
}

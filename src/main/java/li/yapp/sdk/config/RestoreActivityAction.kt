/*
 * Asks the billing manager to restore the product's purchase with the given redirect config. When
 * the context is not an Activity, nothing happens and no message is shown.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.model.YLRedirectConfig

class RestoreActivityAction(
    private val context: Context,
    private val manager: BillingManager,
    private val productId: String,
    private val config: YLRedirectConfig,
) {

    suspend fun run() {
        if (context is Activity) {
            manager.doRestore(context, productId, config)
        }
    }
}

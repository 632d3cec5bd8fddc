/*
 * Hands each collected coupon-used event to the coupon fragment's handler.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import li.yapp.sdk.event.YLCouponUsedEvent

internal class CouponUsedCollector(
    private val fragment: YLCouponFragment
) : FlowCollector<YLCouponUsedEvent> {
    override suspend fun emit(value: YLCouponUsedEvent) {
        // Switches to the main dispatcher for the handler, whatever context the flow is collected
        // in.
        withContext(Dispatchers.Main) {
            fragment.onCouponUsed(value)
        }
    }
}

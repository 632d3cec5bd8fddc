/*
 * Sets each emitted color as the text color of the fragment binding's empty-message view.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyMessageColorCollector(
    private val fragment: YLCouponFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) { fragment.binding.emptyMessage.setTextColor(value) }
}

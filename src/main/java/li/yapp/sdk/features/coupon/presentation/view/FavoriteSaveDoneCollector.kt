/*
 * Notifies the coupon fragment on each favorite-save-done event; the event's contents are not
 * passed on.
 */
package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent

internal class FavoriteSaveDoneCollector(
    private val fragment: YLCouponFragment
) : FlowCollector<YLFavoriteSaveDoneEvent> {
    override suspend fun emit(value: YLFavoriteSaveDoneEvent) {
        // Calls the fragment on the main dispatcher, regardless of the collecting coroutine's
        // context.
        withContext(Dispatchers.Main) {
            fragment.onFavoriteSaveDone()
        }
    }
}

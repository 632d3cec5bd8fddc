package li.yapp.sdk.features.coupon.domain

import android.content.Context
import li.yapp.sdk.event.EventHandler
import li.yapp.sdk.event.YLCouponUsedEvent

/**
 * Application-wide manager of coupons.
 */
class YLCouponManager(
    private val context: Context
) {
    /** Tells the shown coupon lists of each coupon just used. */
    val usedCoupons = EventHandler<YLCouponUsedEvent>()
}

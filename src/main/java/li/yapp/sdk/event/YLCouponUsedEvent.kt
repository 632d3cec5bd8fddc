/*
 * Event payload wrapping a single YLCoupon.
 */
package li.yapp.sdk.event

import li.yapp.sdk.features.coupon.domain.YLCoupon

class YLCouponUsedEvent(
    val coupon: YLCoupon,
)

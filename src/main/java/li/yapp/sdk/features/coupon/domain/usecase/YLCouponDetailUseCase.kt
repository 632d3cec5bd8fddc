/*
 * Uses a coupon in a fixed order: the backend call, then the used copy, then the announcement to
 * the lists. If the backend call throws, nothing is announced and the caller keeps the old coupon.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.data.YLCouponRepository
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * Use case of a coupon's detail.
 */
class YLCouponDetailUseCase(
    private val repository: YLCouponRepository,
    private val couponManager: YLCouponManager,
) {
    /**
     * Uses [coupon]: the backend records it, and the coupon lists hear of it. Returns the coupon as
     * used; a refusal throws.
     */
    suspend fun useCoupon(coupon: YLCoupon): YLCoupon {
        repository.useCoupon(coupon.id)
        // A copy, so the caller's coupon is left unchanged.
        val used = coupon.copy(used = true)
        couponManager.usedCoupons.produceEvent(YLCouponUsedEvent(used))
        return used
    }
}

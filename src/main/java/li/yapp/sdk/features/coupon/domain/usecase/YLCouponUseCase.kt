package li.yapp.sdk.features.coupon.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.features.coupon.data.YLCouponRepository
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

/**
 * Use case of the coupon list.
 */
class YLCouponUseCase(
    private val repository: YLCouponRepository,
    private val couponManager: YLCouponManager,
) {
    /** The coupons of the list at [url]; a failed request throws. */
    suspend fun requestCoupons(url: String): List<YLCoupon> = repository.requestCoupons(url)

    /** The coupons used from now on, anywhere in the app. */
    val usedCoupons: Flow<YLCouponUsedEvent> get() = couponManager.usedCoupons.events
}

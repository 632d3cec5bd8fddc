package li.yapp.sdk.features.coupon.data

import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.model.api.YLService

/**
 * Repository of the coupon feature.
 */
class YLCouponRepository(
    private val service: YLService
) {
    /** The coupons of the list at [url]; a failed request throws. */
    suspend fun requestCoupons(url: String): List<YLCoupon> =
        service.requestCoupon(url).feed.entry.map { YLCoupon(it.id, it.title, it.summary, it.used) }

    /** Has the backend record the use of the coupon [id]; a refusal throws. */
    suspend fun useCoupon(id: String) = service.useCoupon(id)
}

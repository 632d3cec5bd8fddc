package li.yapp.sdk.features.coupon.domain

import android.content.Context

/**
 * Application-wide manager of coupons.
 */
class YLCouponManager(
    private val context: Context
)

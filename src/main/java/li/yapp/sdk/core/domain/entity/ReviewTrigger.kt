/*
 * Each subclass fixes its Type, which ReviewUseCase compares and stores. A Coupon's usedTime stays
 * null until a coupon is used. An Active trigger counts days in dayCounter, and a request resets
 * the counter together with beginTime.
 */
package li.yapp.sdk.core.domain.entity

import java.util.Date

/**
 * What makes the app ask for a review: a coupon used some hours ago, or a number of active days.
 */
sealed class ReviewTrigger(val type: Type) {

    enum class Type { NOTHING, COUPON, ACTIVE }

    data object Nothing : ReviewTrigger(Type.NOTHING)

    data class Coupon(
        val hours: Int,
        val usedTime: Date?,
    ) : ReviewTrigger(Type.COUPON)

    data class Active(
        val days: Int,
        val beginTime: Date?,
        val lastActiveTime: Date?,
        val dayCounter: Int,
    ) : ReviewTrigger(Type.ACTIVE)
}

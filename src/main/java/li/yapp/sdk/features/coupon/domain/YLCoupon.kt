package li.yapp.sdk.features.coupon.domain

/**
 * A coupon of a coupon list.
 */
data class YLCoupon(
    val id: String,
    val title: String,
    val summary: String,
    val used: Boolean,
    /** Whether the user keeps it among the favourites (the backend's, by the coupon's id). */
    val favorite: Boolean = false,
)

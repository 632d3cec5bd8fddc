package li.yapp.sdk.core.domain.entity

/**
 * A link that the app can open from its tab bar, and the store product that unlocks it (empty when
 * it is free).
 */
data class AppLaunchInfo(
    val launchUri: String,
    val billingProductId: String,
)

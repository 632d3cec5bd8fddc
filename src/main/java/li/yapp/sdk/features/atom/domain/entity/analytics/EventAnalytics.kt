package li.yapp.sdk.features.atom.domain.entity.analytics

/**
 * The analytics event sent when an item is tapped.
 */
data class EventAnalytics(val topic: String, val label: String)

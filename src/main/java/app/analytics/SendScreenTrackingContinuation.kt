package app.analytics

import li.yapp.sdk.analytics.AnalyticsManager

/**
 * Sends a screen-tracking event; does nothing when the data hub proxy is null, and the title
 * always serves as tracking id.
 */
class SendScreenTrackingContinuation(
    private val name: String?,
    private val title: String,
) {
    suspend operator fun invoke() {
        // An empty or missing name falls back to the title
        val screenName = name?.takeUnless { it.isEmpty() } ?: title
        AnalyticsManager.yappliDataHubProxy?.sendScreenTracking(
            screenName = screenName,
            screenTrackingId = title,
        )
    }
}

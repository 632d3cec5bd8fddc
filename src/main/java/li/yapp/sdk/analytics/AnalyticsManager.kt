package li.yapp.sdk.analytics

/**
 * The app's single analytics entry point. Its sending members come with the screens that call them.
 */
object AnalyticsManager

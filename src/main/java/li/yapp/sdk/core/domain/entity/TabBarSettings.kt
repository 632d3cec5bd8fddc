package li.yapp.sdk.core.domain.entity

import li.yapp.sdk.model.gson.YLEntry

/**
 * The app's tabs, in order, the navigation bar's buttons, and the design that the backend's tab
 * bar settings give.
 */
data class TabBarSettings(
    val title: String,
    val tabs: List<YLEntry>,
    val navigationButtons: List<YLEntry>,
    val design: ApplicationDesignSettings,
)

package li.yapp.sdk.core.domain.entity

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * The app's tabs, in order, the navigation bar's buttons, and the design that the backend's tab
 * bar settings give, with the introduction's pages and whether members must sign in, and the
 * prefixes of the outside links that the app may open (null: no allow-list, every link).
 */
data class TabBarSettings(
    val title: String,
    val tabs: List<YLEntry>,
    val navigationButtons: List<YLEntry>,
    val design: ApplicationDesignSettings,
    val welcomePages: List<YLTabbarJSON.Welcome.Page> = emptyList(),
    val authRequired: Boolean = false,
    val deepLinkAllowUrlList: List<String>? = null,
)

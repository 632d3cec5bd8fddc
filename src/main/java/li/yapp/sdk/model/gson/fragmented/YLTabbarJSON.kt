/*
 * Parsed tab bar settings. feed and navigation reuse the generic YLFeed of YLEntry, design and
 * welcome are nested types, and snake_case keys reach camel-case fields through SerializedName.
 * Only feed and authRequired have non-null defaults; navigation, design, welcome and
 * deepLinkAllowUrlList stay null when absent, so readers must check them.
 */
package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The backend's tab bar settings: one entry a tab, whose first link is the tab's screen, the
 * navigation bar's buttons (one entry a button), the tab bar's colours ("#RRGGBB"; a missing
 * colour keeps the default), the introduction's pages, and whether members must sign in.
 */
@Keep
class YLTabbarJSON {
    /**
     * Starts as an empty feed whose entry list stays empty until parsing fills it.
     */
    var feed: YLFeed<YLEntry> = YLFeed()
    /**
     * Null when the answer has no navigation key, unlike feed.
     */
    var navigation: YLFeed<YLEntry>? = null
    var design: Design? = null

    /** The introduction's pages, shown before the main screen until each has been seen. */
    var welcome: Welcome? = null

    /** Whether the app's members sign in before they reach the main screen. */
    @SerializedName("auth_required")
    var authRequired: Boolean = false

    /** The prefixes of the outside links that the app may open; without it, every link. */
    @SerializedName("deeplink_allow_url_list")
    var deepLinkAllowUrlList: List<String>? = null

    @Keep
    class Welcome {
        /**
         * Starts as an empty list, so a Welcome without pages has none to show.
         */
        var pages: List<Page> = emptyList()

        /**
         * A page: its image ([link], which also names the page), title and text, and the runtime
         * permissions that the app asks for when the page shows.
         */
        @Keep
        class Page {
            var link: String = ""
            var title: String? = null
            var text: String? = null
            var permissions: List<String> = emptyList()
        }
    }

    @Keep
    class Design {
        /**
         * Each colour string stays null when its key is missing; nothing here checks its format.
         */
        @SerializedName("tab_bar_background_color")
        var tabBarBackgroundColor: String? = null

        @SerializedName("tab_bar_text_color")
        var tabBarTextColor: String? = null

        @SerializedName("tab_bar_selected_text_color")
        var tabBarSelectedTextColor: String? = null

        @SerializedName("navigation_bar_back_button_color")
        var navigationBarBackButtonColor: String? = null
    }
}

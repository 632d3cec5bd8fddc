package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The backend's tab bar settings: one entry a tab, whose first link is the tab's screen, the
 * navigation bar's buttons (one entry a button), and the tab bar's colours ("#RRGGBB"; a missing
 * colour keeps the default).
 */
@Keep
class YLTabbarJSON {
    var feed: YLFeed<YLEntry> = YLFeed()
    var navigation: YLFeed<YLEntry>? = null
    var design: Design? = null

    @Keep
    class Design {
        @SerializedName("tab_bar_background_color")
        var tabBarBackgroundColor: String? = null

        @SerializedName("tab_bar_text_color")
        var tabBarTextColor: String? = null

        @SerializedName("tab_bar_selected_text_color")
        var tabBarSelectedTextColor: String? = null
    }
}

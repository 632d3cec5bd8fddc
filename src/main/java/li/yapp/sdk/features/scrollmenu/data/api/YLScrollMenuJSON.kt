/*
 * Gson model of a scroll menu answer; ScrollMenuDataMapper reads its feed entries and its design
 * colours.
 */
package li.yapp.sdk.features.scrollmenu.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A scroll menu as the backend sends it: a feed of the menu's items and the menu's design.
 */
@Keep
class YLScrollMenuJSON {
    @Keep
    class Feed : YLCommonFeed<YLEntry>()

    @Keep
    class Design {
        @SerializedName("text_color")
        var textColor: String? = null

        @SerializedName("selected_text_color")
        var selectedTextColor: String? = null

        @SerializedName("background_color")
        var backgroundColor: String? = null
    }

    /**
     * When the answer has no feed key this empty Feed stays, because Gson builds the object
     * through its no-argument constructor.
     */
    var feed: Feed = Feed()
    var design: Design? = null
}

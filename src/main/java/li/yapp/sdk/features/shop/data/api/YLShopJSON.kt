/*
 * Holds the shop feed as the service sends it, and YLShopDetailData.from reads it.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLLink

/** A shop locator's feed: one entry a shop, with its place on the map and its photos. */
@Keep
class YLShopJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed {
        var title: String = ""
        // Defaults to empty, so a feed with no entries gives no shops.
        var entry: List<Entry> = emptyList()
    }

    @Keep
    class Entry {
        var id: String = ""
        var title: String = ""
        /** The shop's address. */
        var summary: String = ""
        /**
         * Together with longitude, this is the shop's marker position on the map.
         */
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        /** The shop's photos, each a link to its image. */
        var link: List<YLLink> = emptyList()
    }
}

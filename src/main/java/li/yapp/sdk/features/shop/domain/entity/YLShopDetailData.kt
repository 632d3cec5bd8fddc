/*
 * Turns a shop feed into the list of shops that the screens use.
 */
package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.gson.YLLink

/** A shop as the map, its card and its detail show it; [favoriteId] is its favourites' id. */
data class YLShopDetailData(
    val id: String,
    val title: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val photos: List<YLLink>,
) {
    /**
     * Same as id, so favourites are keyed by shop id.
     */
    val favoriteId: String get() = id

    companion object {
        /** The shops of a shop feed, in its order. */
        fun from(json: YLShopJSON): List<YLShopDetailData> = json.feed.entry.map {
            // The entry's summary becomes the address and its links become the photos.
            YLShopDetailData(it.id, it.title, it.summary, it.latitude, it.longitude, it.link)
        }
    }
}

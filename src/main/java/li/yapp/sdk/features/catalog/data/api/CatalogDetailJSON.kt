/*
 * Gson fills feed when parsing; the default YLCommonFeed stands where the response has no feed
 * key. @Keep keeps names for reflection.
 */
package li.yapp.sdk.features.catalog.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A product's detail: one entry a row (its image, title and text); a row's link is what a tap
 * opens, a `tel:` link the shop's number to call.
 */
@Keep
class CatalogDetailJSON {
    var feed: YLCommonFeed<Entry> = YLCommonFeed()

    @Keep
    class Entry : YLEntry()
}

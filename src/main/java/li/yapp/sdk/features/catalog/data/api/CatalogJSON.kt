/*
 * Gson fills feed when parsing; the default stands where the response has no feed key. @Keep
 * preserves names for reflection.
 */
package li.yapp.sdk.features.catalog.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A catalog's product list: one entry a product, whose content src is its image and whose first
 * link opens its detail.
 */
@Keep
class CatalogJSON {
    var feed: YLCommonFeed<Entry> = YLCommonFeed()

    @Keep
    class Entry : YLEntry()
}

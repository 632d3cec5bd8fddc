/*
 * The parsed book SKU response, a feed of YLEntry entries; @Keep protects it from shrinking.
 */
package li.yapp.sdk.features.ebook.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLBookSkuJSON {
    val feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}

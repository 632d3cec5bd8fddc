/*
 * Response model holding one feed of entries, built on the shared feed and entry base types.
 */
package li.yapp.sdk.features.animationlayout.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

@Keep
class YLHomeJSON {
    @Keep
    public class Feed: YLCommonFeed<Entry>()
    @Keep
    public class Entry: YLEntry()

    /**
     * Starts as an empty Feed, so it is non-null before it is filled.
     */
    var feed: Feed = Feed()
}

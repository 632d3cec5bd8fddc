/*
 * Gson model of the video feed. @Keep stops shrinking from renaming or removing these classes and
 * fields, so reflection still matches the JSON keys.
 */
package li.yapp.sdk.features.video.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonFeed
import li.yapp.sdk.model.gson.YLEntry

/**
 * A video feed: one entry a video, whose first link is the video itself (a media file, or a
 * YouTube page) and whose content src is its thumbnail.
 */
@Keep
class YLVideoJSON {
    var feed: YLCommonFeed<Entry> = YLCommonFeed()

    /** A video of the feed; [id] names it in the feed. */
    @Keep
    class Entry : YLEntry() {
        var id: String = ""
    }
}

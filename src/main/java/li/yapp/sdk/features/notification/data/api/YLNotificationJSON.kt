/*
 * Gson model of the notification feed. @Keep stops shrinking from renaming the fields that Gson
 * maps by name. The initializers give an empty id, no time and no tags when the JSON leaves them
 * out.
 */
package li.yapp.sdk.features.notification.data.api

import androidx.annotation.Keep
import java.util.Date
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The notification history screen's feed; each entry is one notification.
 */
@Keep
class YLNotificationJSON {
    val feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        /** The id under which the screen is reported. */
        val screenId: String get() = id
    }

    @Keep
    class Entry : YLEntry() {
        /**
         * This stays empty when the JSON has no id. Entries with an empty id are not written to
         * the preferences cache.
         */
        var id: String = ""

        /**
         * When the notification was sent or last changed; null when the server gave no time.
         */
        var updated: Date? = null

        /** The tags that a notification tab filters by. */
        var tags: List<String> = emptyList()
    }
}

/*
 * Holds the parsed legal feed. feed starts as an empty Feed, and logo and rights stay null when
 * they are absent, which LegalViewModel turns into empty strings.
 */
package li.yapp.sdk.features.legal.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The legal screen's feed: one entry a legal document (terms, privacy policy, ...), and, as in
 * Atom, the feed's logo (the badge image) and rights (the copyright line).
 */
@Keep
class YLLegalJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        var logo: String? = null
        var rights: String? = null
    }

    @Keep
    class Entry : YLEntry()
}

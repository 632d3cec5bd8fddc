/*
 * Gson target for a coupon list. Every field has a non-null default, so an absent key leaves empty
 * text, no entries or false used.
 */
package li.yapp.sdk.features.coupon.data.api

import androidx.annotation.Keep

/** A coupon list's feed: one entry a coupon, with whether the user has used it. */
@Keep
class YLCouponJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed {
        var id: String = ""
        var title: String = ""
        var entry: List<Entry> = emptyList()
    }

    @Keep
    class Entry {
        var id: String = ""
        var title: String = ""
        var summary: String = ""
        var used: Boolean = false
    }
}

/*
 * A feed entry as parsed: title, summary and content may be null, and link starts as an empty
 * list.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLEntry {
    var title: String? = null
    var summary: String? = null
    var content: YLContent? = null
    var link: List<YLLink> = emptyList()

    /** The store product that a tab's link needs (tab bar settings); null or empty: free. */
    var billingProductId: String? = null
}

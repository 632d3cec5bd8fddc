/*
 * An open, kept feed type that adds nothing to YLFeed.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLCommonFeed<E : YLEntry> : YLFeed<E>()

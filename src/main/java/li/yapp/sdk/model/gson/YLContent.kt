/*
 * An entry's content: its type and its source, both null when absent.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLContent {
    var type: String? = null
    var src: String? = null
}

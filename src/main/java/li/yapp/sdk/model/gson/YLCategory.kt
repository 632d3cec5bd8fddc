/*
 * Holds one category's scheme and term, both empty until set.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * An Atom category: the scheme names the setting, the term holds its value.
 */
@Keep
open class YLCategory {
    var scheme: String = ""
    var term: String = ""
}

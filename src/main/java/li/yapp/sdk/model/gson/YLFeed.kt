/*
 * Every field starts empty, with the list fields as empty lists; E lets subclasses carry their own
 * entry class.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * An Atom feed as the backend sends it.
 */
@Keep
open class YLFeed<E : YLEntry> {
    var id: String = ""
    var title: String = ""
    var updated: String = ""
    var category: YLCategoryList = YLCategoryList()
    var link: List<YLLink> = emptyList()
    var entry: List<E> = emptyList()
}

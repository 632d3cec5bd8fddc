package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLEntry {
    var title: String? = null
    var summary: String? = null
    var content: YLContent? = null
    var link: List<YLLink> = emptyList()
}

package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLLink {
    var rel: String = ""
    var type: String = ""
    var href: String = ""
    var title: String = ""
}

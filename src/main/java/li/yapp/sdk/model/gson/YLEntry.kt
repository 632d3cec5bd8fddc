package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLEntry {
    var content: YLContent? = null
}

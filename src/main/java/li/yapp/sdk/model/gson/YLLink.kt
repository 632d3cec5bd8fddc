/*
 * A link whose fields all start as empty strings.
 */
package li.yapp.sdk.model.gson

import androidx.annotation.Keep

@Keep
open class YLLink {
    var rel: String = ""
    var type: String = ""
    var href: String = ""
    var title: String = ""

    /** Makes a link from its parts. */
    class Builder {
        private val link = YLLink()

        fun setHref(href: String?): Builder = apply { link.href = href.orEmpty() }

        fun setType(type: String): Builder = apply { link.type = type }

        /**
         * Returns the builder's own instance, so setters called after build still change that
         * link.
         */
        fun build(): YLLink = link
    }
}

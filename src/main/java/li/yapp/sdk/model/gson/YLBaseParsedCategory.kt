/*
 * A base class for category readers; its parse reads nothing until a subclass overrides it.
 */
package li.yapp.sdk.model.gson

import android.content.Context

/**
 * Settings read from a feed's categories; subclasses read their own keys in parse.
 */
open class YLBaseParsedCategory {
    open fun parse(context: Context, categories: YLCategoryList) {
    }
}

/*
 * Describes the JSON shape of the point card settings response and derives category settings from
 * the feed. Feed parses its category list only on the first getParsedCategory call and keeps the
 * result, so later calls return that same object whatever context they pass.
 */
package li.yapp.sdk.features.point1.data.api

import android.content.Context
import androidx.annotation.Keep
import kotlin.jvm.Transient
import li.yapp.sdk.model.gson.YLBaseParsedCategory
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
class YLMypageJSON {
    val feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        // Marked transient so Gson leaves it out, and a freshly parsed feed starts with nothing
        // cached.
        @Transient
        private var parsedCategory: ParsedCategory? = null

        fun getParsedCategory(context: Context): ParsedCategory {
            val parsedCategory = this.parsedCategory ?: ParsedCategory().apply {
                parse(context, category)
            }
            this.parsedCategory = parsedCategory
            return parsedCategory
        }
    }

    @Keep
    class Entry : YLEntry()

    class ParsedCategory : YLBaseParsedCategory() {
        /**
         * Stays -1 when the category value is absent.
         */
        var myPageBlurEffectStyle: Int = -1

        override fun parse(context: Context, categories: YLCategoryList) {
            super.parse(context, categories)

            if (categories.hasCategoryValue(context, "mypage?blur-effect-style")) {
                // A non-numeric value makes toInt throw NumberFormatException.
                myPageBlurEffectStyle = categories.getCategoryValue(context, "mypage?blur-effect-style")!!.toInt()
            }
        }
    }
}

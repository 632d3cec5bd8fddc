/*
 * Looks up a feed's categories by key. Both lookups go through findCategory, so the first matching
 * category in list order wins.
 */
package li.yapp.sdk.model.gson

import android.content.Context
import androidx.annotation.Keep

/**
 * The categories of a feed. A key such as "mypage?blur-effect-style" names the category whose
 * scheme ends with that last path segment.
 */
@Keep
class YLCategoryList : ArrayList<YLCategory>() {

    fun hasCategoryValue(context: Context, key: String): Boolean = findCategory(key) != null

    /**
     * The term of the first category for key, or null when the list has none.
     */
    fun getCategoryValue(context: Context, key: String): String? = findCategory(key)?.term

    /**
     * Splits the scheme on slashes and keeps the last non-empty segment, so a scheme ending in
     * "x/mypage/" gives "mypage". An empty scheme gives no segment and never matches.
     */
    private fun findCategory(key: String): YLCategory? = firstOrNull { category ->
        category.scheme.split("/").lastOrNull { it.isNotEmpty() } == key
    }
}

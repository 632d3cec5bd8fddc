/*
 * Turns a YLScrollMenuJSON into ScrollMenuData, using the context only to read fallback colours
 * from resources. Each feed entry becomes one item with its entry kept, and a feed with no entries
 * gives a menu with no items.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import li.yapp.sdk.R
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/**
 * Maps scroll menu API responses to scroll menu data.
 */
class ScrollMenuDataMapper(
    private val context: Context
) {
    /** The menu's items are the feed's entries; a colour that is missing or unreadable is the app's own. */
    fun map(json: YLScrollMenuJSON): ScrollMenuData = ScrollMenuData(
        items = json.feed.entry.map { ScrollMenuData.Item(it.title.orEmpty(), it) },
        textColor = color(json.design?.textColor, R.color.scroll_menu_text),
        selectedTextColor = color(json.design?.selectedTextColor, R.color.scroll_menu_selected_text),
        backgroundColor = color(json.design?.backgroundColor, R.color.scroll_menu_background),
    )

    /**
     * Color.parseColor throws on text it cannot read, and runCatching turns that into null.
     * Example: "#FF0000" is used as it is, while null or "#12" gives the resource colour.
     */
    private fun color(value: String?, fallback: Int): Int =
        value?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: ContextCompat.getColor(context, fallback)
}

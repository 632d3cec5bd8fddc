package li.yapp.sdk.features.scrollmenu.domain.entity

import li.yapp.sdk.model.gson.YLEntry

/**
 * A scroll menu: its items, each opening a screen below the menu, and the menu's colours.
 */
data class ScrollMenuData(
    val items: List<Item>,
    val textColor: Int,
    val selectedTextColor: Int,
    val backgroundColor: Int,
) {
    /** An item of the menu: its title and the entry whose screen it shows. */
    data class Item(val title: String, val entry: YLEntry)
}

/*
 * Builds a TextAItem from one row of Atom data, taking only the main text, the contents
 * accessories and the actions, with no image. The constructor captures values shared by a block,
 * and invoke is called per row with its index.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem

/**
 * Atomデータ1件分から [TextAItem] を生成します。
 * アクセサリーは "accessory." で始まるキーの値をキー順に並べたものを使います。
 */
class TextAItemFactory (
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: TextAItemAppearance,
    private val itemMapper: ItemMapper,
    private val params: Map<String, String>,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> TextAItem {

    override fun invoke(data: Map<String, String>, index: Int): TextAItem {
        // Non-accessory keys such as mainText are dropped here, and sorting orders the rest by key
        // string.
        val accessory = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        // An absent mainText yields an empty text rather than failing.
        val mainText = data["mainText"].orEmpty()
        return TextAItem(
            id = item.id,
            appearance = appearance,
            text = mainText,
            items = itemMapper.accessoryMapper.getContentsAccessories(params, accessory, index),
            actions = itemMapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics(
                topic = "Atom:$category:$name",
                label = data["action.url"].orEmpty(),
            ),
        )
    }
}

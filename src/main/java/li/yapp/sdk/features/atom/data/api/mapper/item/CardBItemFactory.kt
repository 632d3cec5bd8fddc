/*
 * Builds a CardBItem from one row of Atom data the same way as the card A factory, adding a sub
 * text read from subText. The constructor holds the block's item id, appearance, mapper, params
 * and analytics names. Invoke maps one row at a time and may be called for every row with its
 * index.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem

/**
 * Atomデータ1件分から [CardBItem] を生成します。
 * アクセサリーは "accessory." で始まるキーの値をキー順に並べたものを使います。
 */
class CardBItemFactory(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: CardBItemAppearance,
    private val itemMapper: ItemMapper,
    private val params: Map<String, String>,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> CardBItem {

    override fun invoke(data: Map<String, String>, index: Int): CardBItem {
        // Only keys with the dotted prefix count, so a key named just accessory is left out, and
        // with no matching key the list is empty.
        val accessory = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        return CardBItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            contentText = data["mainText"].orEmpty(),
            subText = data["subText"].orEmpty(),
            items = itemMapper.accessoryMapper.getContentsAccessories(params, accessory, index),
            fallbackItems = itemMapper.accessoryMapper.getTextAccessories(params, accessory, index),
            actions = itemMapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics(
                topic = "Atom:$category:$name",
                label = data["action.url"].orEmpty(),
            ),
        )
    }
}

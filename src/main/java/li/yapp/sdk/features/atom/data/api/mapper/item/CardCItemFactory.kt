/*
 * Builds a CardCItem from one row of Atom data, reading the main, sub and option texts plus the
 * image, accessories and actions from fixed keys. Values set once per block come from the
 * constructor. Invoke turns each row into a new item without changing any field.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem

/**
 * Atomデータ1件分から [CardCItem] を生成します。
 * アクセサリーは "accessory." で始まるキーの値をキー順に並べたものを使います。
 */
class CardCItemFactory(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: CardCItemAppearance,
    private val itemMapper: ItemMapper,
    private val params: Map<String, String>,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> CardCItem {

    override fun invoke(data: Map<String, String>, index: Int): CardCItem {
        // The same ordered accessory list, with params and index, feeds both items and
        // fallbackItems, so both mapper calls read accessories in one key order.
        val accessory = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        // The topic joins fixed text with category and name, so category news and name top give
        // Atom:news:top, and the label is the action.url value or empty.
        return CardCItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            text = data["mainText"].orEmpty(),
            subText = data["subText"].orEmpty(),
            containerText = data["optionText"].orEmpty(),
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

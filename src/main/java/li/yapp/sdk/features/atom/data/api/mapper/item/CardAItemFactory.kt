/*
 * Builds a CardAItem from one row of Atom data, given as a flat string map, using block-level
 * values fixed in the constructor. Each invoke call reads fixed keys for the image, text, actions
 * and analytics label. It passes one sorted accessory list to two accessory mapper calls and keeps
 * no state between calls.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem

/**
 * Atomデータ1件分から [CardAItem] を生成します。
 * アクセサリーは "accessory." で始まるキーの値をキー順に並べたものを使います。
 */
class CardAItemFactory (
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: CardAItemAppearance,
    private val itemMapper: ItemMapper,
    private val params: Map<String, String>,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> CardAItem {

    override fun invoke(data: Map<String, String>, index: Int): CardAItem {
        // Keys compare as strings, so accessory.1, accessory.10 and accessory.2 come out in that
        // order.
        val accessory = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        // A missing key turns into an empty string, never null, so every field is set.
        return CardAItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            contentText = data["mainText"].orEmpty(),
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

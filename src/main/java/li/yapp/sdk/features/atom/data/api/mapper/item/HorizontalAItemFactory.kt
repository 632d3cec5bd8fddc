/*
 * Builds a HorizontalAItem from one row of Atom data, where one sorted accessory list is mapped
 * three ways: as contents for items, as images for itemsSP and as text for itemsTB. Constructor
 * values are shared across rows, and each invoke call handles one row with its index.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem

/**
 * Atomデータ1件分から [HorizontalAItem] を生成します。
 * アクセサリーは "accessory." で始まるキーの値をキー順に並べたものを使います。
 */
class HorizontalAItemFactory(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: HorizontalAItemAppearance,
    private val itemMapper: ItemMapper,
    private val params: Map<String, String>,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> HorizontalAItem {

    override fun invoke(data: Map<String, String>, index: Int): HorizontalAItem {
        // Sorting by key puts accessory.a before accessory.b whatever order the map held them in,
        // so all three mapper calls get the same input order.
        val accessory = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        return HorizontalAItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            text = data["mainText"].orEmpty(),
            items = itemMapper.accessoryMapper.getContentsAccessories(params, accessory, index),
            itemsSP = itemMapper.accessoryMapper.getImageAccessories(params, accessory, index),
            itemsTB = itemMapper.accessoryMapper.getTextAccessories(params, accessory, index),
            actions = itemMapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics(
                topic = "Atom:$category:$name",
                label = data["action.url"].orEmpty(),
            ),
        )
    }
}

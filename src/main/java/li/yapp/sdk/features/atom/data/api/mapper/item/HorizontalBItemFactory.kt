/*
 * Builds a HorizontalBItem from one row of Atom data. It matches the horizontal A mapping but also
 * fills subtext from the subText key. Block-level values are fixed at construction, and invoke
 * maps each row with its index into a fresh item, turning one sorted accessory list into contents,
 * image and text forms.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem

/**
 * Atomデータ1件分から [HorizontalBItem] を生成します。
 * アクセサリーは "accessory." で始まるキーの値をキー順に並べたものを使います。
 */
class HorizontalBItemFactory (
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: HorizontalBItemAppearance,
    private val itemMapper: ItemMapper,
    private val params: Map<String, String>,
    private val category: String,
    private val name: String,
) : (Map<String, String>, Int) -> HorizontalBItem {

    override fun invoke(data: Map<String, String>, index: Int): HorizontalBItem {
        val accessory = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        // With an empty row every text and label is empty, the Uri is parsed from an empty string,
        // and all three accessory lists come from an empty input list.
        return HorizontalBItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            text = data["mainText"].orEmpty(),
            subtext = data["subText"].orEmpty(),
            items = itemMapper.accessoryMapper.getContentsAccessories(params, accessory, index),
            itemsSP = itemMapper.accessoryMapper.getImageAccessories(params, accessory, index),
            itemsTB = itemMapper.accessoryMapper.getTextAccessories(params, accessory, index),
            actions = itemMapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics(
                topic = "Atom:$category:$name",
                label = data["action.url"].orEmpty(),
            )
        )
    }
}

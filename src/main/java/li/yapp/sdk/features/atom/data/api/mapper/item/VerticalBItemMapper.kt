package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem

/**
 * Builds a [VerticalBItem] from each data row of a block, for the item "itemJSON" of the block
 * blockId on the page pageId.
 */
class VerticalBItemMapper(
    private val itemJSON: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalBItemAppearance,
    private val parent: ItemMapper,
    private val itemAppearance: Map<String, String>,
    private val pageId: String,
    private val blockId: String,
) : (Map<String, String>, Int) -> VerticalBItem {

    /**
     * Builds the item of one data row; missing keys give empty strings. The accessory values are
     * those of the "accessory." keys, in key order, and the item's appearance map places them.
     */
    override fun invoke(data: Map<String, String>, index: Int): VerticalBItem {
        val accessories = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        return VerticalBItem(
            id = itemJSON.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            emphasisText = data["mainText"].orEmpty(),
            subText = data["subText"].orEmpty(),
            items = parent.accessoryMapper.getContentsAccessories(itemAppearance, accessories, index),
            itemsSP = parent.accessoryMapper.getImageAccessories(itemAppearance, accessories, index),
            itemsTB = parent.accessoryMapper.getTextAccessories(itemAppearance, accessories, index),
            actions = parent.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$pageId:$blockId", data["action.url"].orEmpty()),
        )
    }
}

package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem

/**
 * Builds a [HorizontalCItem] from each data row of a block, for the item "itemJSON" of the block
 * blockId on the page pageId.
 */
class HorizontalCItemMapper(
    private val itemJSON: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: HorizontalCItemAppearance,
    private val parent: ItemMapper,
    private val itemAppearance: Map<String, String>,
    private val pageId: String,
    private val blockId: String,
) : (Map<String, String>, Int) -> HorizontalCItem {

    /**
     * Builds the item of one data row; missing keys give empty strings. The accessory values are
     * those of the "accessory." keys, in key order, and the item's appearance map places them.
     */
    override fun invoke(data: Map<String, String>, index: Int): HorizontalCItem {
        val accessories = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        return HorizontalCItem(
            id = itemJSON.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            containerText = data["optionText"].orEmpty(),
            text = data["mainText"].orEmpty(),
            subtext = data["subText"].orEmpty(),
            itemsSP = parent.accessoryMapper.getImageAccessories(itemAppearance, accessories, index),
            items = parent.accessoryMapper.getContentsAccessories(itemAppearance, accessories, index),
            itemsTB = parent.accessoryMapper.getTextAccessories(itemAppearance, accessories, index),
            actions = parent.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$pageId:$blockId", data["action.url"].orEmpty()),
        )
    }
}

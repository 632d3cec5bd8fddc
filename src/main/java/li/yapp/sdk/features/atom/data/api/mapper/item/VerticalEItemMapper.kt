package li.yapp.sdk.features.atom.data.api.mapper.item

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem

/**
 * Builds a [VerticalEItem] from each data row of a block, for the item "itemJSON" of the block
 * blockId on the page pageId.
 */
class VerticalEItemMapper(
    private val itemJSON: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalEItemAppearance,
    private val parent: ItemMapper,
    private val itemAppearance: Map<String, String>,
    private val pageId: String,
    private val blockId: String,
) : (Map<String, String>, Int) -> VerticalEItem {

    /**
     * Builds the item of one data row; missing keys give empty strings. The accessory values are
     * those of the "accessory." keys, in key order, and the item's appearance map places them.
     */
    override fun invoke(data: Map<String, String>, index: Int): VerticalEItem {
        val accessories = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        return VerticalEItem(
            id = itemJSON.id,
            appearance = appearance,
            text = data["mainText"].orEmpty(),
            subText = data["subText"].orEmpty(),
            nextButton = data["optionText"].orEmpty(),
            items = parent.accessoryMapper.getContentsAccessories(itemAppearance, accessories, index),
            itemsSP = parent.accessoryMapper.getTextAccessories(itemAppearance, accessories, index),
            actions = parent.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$pageId:$blockId", data["action.url"].orEmpty()),
        )
    }
}

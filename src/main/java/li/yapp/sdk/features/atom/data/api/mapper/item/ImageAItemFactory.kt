/*
 * Turns each data row of a block into an ImageA item. The factory keeps the item's JSON, its
 * parsed appearance and the page and block ids, and it hands accessories and actions to the parent
 * mapper's accessoryMapper and actionMapper. As a function of (row, index), it can be mapped over
 * a block's rows, and the row index is passed on to the accessory mapper.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem

/**
 * Builds a [ImageAItem] from each data row of a block, for the item "itemJSON" of the block
 * blockId on the page pageId.
 */
class ImageAItemFactory(
    private val itemJSON: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: ImageAItemAppearance,
    private val parent: ItemMapper,
    private val itemAppearance: Map<String, String>,
    private val pageId: String,
    private val blockId: String,
) : (Map<String, String>, Int) -> ImageAItem {

    /**
     * Builds the item of one data row; missing keys give empty strings. The accessory values are
     * those of the "accessory." keys, in key order, and the item's appearance map places them.
     */
    override fun invoke(data: Map<String, String>, index: Int): ImageAItem {
        // Keys are sorted as text, not as numbers, so "accessory.10" comes before "accessory.2". A
        // row with no accessory keys gives an empty list.
        val accessories = data.filterKeys { it.startsWith("accessory.") }.toSortedMap().values.toList()
        // The topic joins the page and block ids: page "p1" and block "b2" give "Atom:p1:b2".
        return ImageAItem(
            id = itemJSON.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"].orEmpty()),
            items = parent.accessoryMapper.getImageAccessories(itemAppearance, accessories, index),
            actions = parent.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$pageId:$blockId", data["action.url"].orEmpty()),
        )
    }
}

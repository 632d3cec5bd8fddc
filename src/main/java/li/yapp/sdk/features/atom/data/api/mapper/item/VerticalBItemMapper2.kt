/*
 * Maps a flat string map and an active item index to a VerticalBItem, taking its image, emphasised
 * text, subtext, accessories, actions and analytics from that map. Constructor values are shared
 * by every call, so one instance can map many data maps for the same layout item.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem

internal class VerticalBItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalBItemAppearance,
    private val mapper: ItemMapper,
    private val parameters: Map<String, String>,
    private val atomName: String,
    private val blockName: String
   ) : (Map<String, String>, Int) -> VerticalBItem {
    override fun invoke(
        data: Map<String, String>,
        activeItemIndex: Int
    ): VerticalBItem {
        // Only the values are kept, so the accessory getters see them without their keys, in the
        // map's iteration order.
        val accessoryValues = data.filter { it.key.startsWith("accessory.") }
            .map { it.value }
        // The "mainText" key fills emphasisText here, and "action.url" becomes the analytics
        // target, or "" when absent.
        return VerticalBItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"] ?: ""),
            emphasisText = data["mainText"] ?: "",
            subText = data["subText"] ?: "",
            items = mapper.accessoryMapper.getContentsAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsSP = mapper.accessoryMapper.getImageAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsTB = mapper.accessoryMapper.getTextAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            actions = mapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$atomName:$blockName", data["action.url"] ?: ""),
        )
    }
}

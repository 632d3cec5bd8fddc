/*
 * Maps one flat string map plus an active item index to a VerticalAItem, reading only an image, a
 * main text, accessory values, actions and the action URL. The layout item, appearance,
 * ItemMapper, parameters and atom and block names come in through the constructor and stay the
 * same for every call.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem

internal class VerticalAItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalAItemAppearance,
    private val mapper: ItemMapper,
    private val parameters: Map<String, String>,
    private val atomName: String,
    private val blockName: String
   ) : (Map<String, String>, Int) -> VerticalAItem {
    override fun invoke(
        data: Map<String, String>,
        activeItemIndex: Int
    ): VerticalAItem {
        // Collects accessory values by the "accessory." key prefix; with no such keys the list is
        // empty, and each getter still receives it.
        val accessoryValues = data.filter { it.key.startsWith("accessory.") }
            .map { it.value }
        // A missing mainImage falls back to "", which is still parsed into a Uri rather than left
        // null.
        return VerticalAItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"] ?: ""),
            text = data["mainText"] ?: "",
            items = mapper.accessoryMapper.getContentsAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsSP = mapper.accessoryMapper.getImageAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsTB = mapper.accessoryMapper.getTextAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            actions = mapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$atomName:$blockName", data["action.url"] ?: "")
        )
    }
}

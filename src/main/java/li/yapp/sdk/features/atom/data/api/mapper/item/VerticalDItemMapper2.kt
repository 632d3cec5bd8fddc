/*
 * Maps a flat string map and an active item index to a VerticalDItem, which has text fields but no
 * image, so no Uri is parsed. The id, appearance, shared mappers, parameters and names come from
 * the constructor and are reused on each call.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem

internal class VerticalDItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalDItemAppearance,
    private val mapper: ItemMapper,
    private val parameters: Map<String, String>,
    private val atomName: String,
    private val blockName: String
   ) : (Map<String, String>, Int) -> VerticalDItem {
    override fun invoke(
        data: Map<String, String>,
        activeItemIndex: Int
    ): VerticalDItem {
        // Accessory values are picked by the "accessory." key prefix and passed unchanged to both
        // accessory getters.
        val accessoryValues = data.filter { it.key.startsWith("accessory.") }
            .map { it.value }
        // Here itemsSP is filled from getTextAccessories, and no image accessory list is built.
        return VerticalDItem(
            id = item.id,
            appearance = appearance,
            text = data["mainText"] ?: "",
            subText = data["subText"] ?: "",
            items = mapper.accessoryMapper.getContentsAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsSP = mapper.accessoryMapper.getTextAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            actions = mapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$atomName:$blockName", data["action.url"] ?: "")
        )
    }
}

/*
 * Maps a flat string map and an active item index to a VerticalEItem, with text, subtext and a
 * next-button label but no image. Constructor values fixed for one layout item are reused on each
 * call, while only the data map and index change between calls.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem

internal class VerticalEItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalEItemAppearance,
    private val mapper: ItemMapper,
    private val parameters: Map<String, String>,
    private val atomName: String,
    private val blockName: String
   ) : (Map<String, String>, Int) -> VerticalEItem {
    override fun invoke(
        data: Map<String, String>,
        activeItemIndex: Int
    ): VerticalEItem {
        // An empty list results when no key starts with "accessory."; the getters then still run
        // with the same parameters and index.
        val accessoryValues = data.filter { it.key.startsWith("accessory.") }
            .map { it.value }
        // The "optionText" value becomes nextButton, and itemsSP takes the text accessories rather
        // than image ones.
        return VerticalEItem(
            id = item.id,
            appearance = appearance,
            text = data["mainText"] ?: "",
            subText = data["subText"] ?: "",
            nextButton = data["optionText"] ?: "",
            items = mapper.accessoryMapper.getContentsAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsSP = mapper.accessoryMapper.getTextAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            actions = mapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$atomName:$blockName", data["action.url"] ?: "")
        )
    }
}

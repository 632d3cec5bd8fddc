/*
 * Maps one flat string map and an active item index to a VerticalCItem, which carries an image,
 * text, subtext and container text. Fixed constructor values supply the id, appearance, accessory
 * and action mappers, parameters and the analytics label, while each call supplies the data.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem

internal class VerticalCItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: VerticalCItemAppearance,
    private val mapper: ItemMapper,
    private val parameters: Map<String, String>,
    private val atomName: String,
    private val blockName: String
   ) : (Map<String, String>, Int) -> VerticalCItem {
    override fun invoke(
        data: Map<String, String>,
        activeItemIndex: Int
    ): VerticalCItem {
        // Filtering happens once per call, so the contents, image and text accessory lists are all
        // built from one identical list of values.
        val accessoryValues = data.filter { it.key.startsWith("accessory.") }
            .map { it.value }
        // The "optionText" key fills containerText; like the other text fields it is "" when the
        // key is absent, as with an empty map.
        return VerticalCItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"] ?: ""),
            text = data["mainText"] ?: "",
            subText = data["subText"] ?: "",
            containerText = data["optionText"] ?: "",
            items = mapper.accessoryMapper.getContentsAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsSP = mapper.accessoryMapper.getImageAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsTB = mapper.accessoryMapper.getTextAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            actions = mapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$atomName:$blockName", data["action.url"] ?: "")
        )
    }
}

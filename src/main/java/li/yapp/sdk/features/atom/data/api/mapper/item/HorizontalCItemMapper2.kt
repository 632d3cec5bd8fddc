/*
 * Builds a HorizontalCItem from one flat map of string fields, as a function object called with
 * that map and an active item index. The item, appearance, shared ItemMapper, parameters and names
 * are fixed at construction, so repeated calls differ only in their data and index.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem

internal class HorizontalCItemMapper2(
    private val item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
    private val appearance: HorizontalCItemAppearance,
    private val mapper: ItemMapper,
    private val parameters: Map<String, String>,
    private val atomName: String,
    private val blockName: String
   ) : (Map<String, String>, Int) -> HorizontalCItem {
    override fun invoke(
        data: Map<String, String>,
        activeItemIndex: Int
    ): HorizontalCItem {
        // Keeps the values of every key starting with "accessory.", in the map's iteration order;
        // the same list feeds all three accessory getters below.
        val accessoryValues = data.filter { it.key.startsWith("accessory.") }
            .map { it.value }
        // Any missing key becomes an empty string instead of null; the analytics label joins the
        // names, so atom "shop" and block "top" give "Atom:shop:top".
        return HorizontalCItem(
            id = item.id,
            appearance = appearance,
            imageUrl = Uri.parse(data["mainImage"] ?: ""),
            text = data["mainText"] ?: "",
            subtext = data["subText"] ?: "",
            containerText = data["optionText"] ?: "",
            items = mapper.accessoryMapper.getContentsAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsSP = mapper.accessoryMapper.getImageAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            itemsTB = mapper.accessoryMapper.getTextAccessories(parameters = parameters, values = accessoryValues, activeItemIndex = activeItemIndex),
            actions = mapper.actionMapper.mapToAction(data),
            analytics = EventAnalytics("Atom:$atomName:$blockName", data["action.url"] ?: ""),
        )
    }
}

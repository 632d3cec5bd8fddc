package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A TextA item. Accessory lists: items go below the texts.
 */
data class TextAItem(
    val id: String,
    val appearance: TextAItemAppearance,
    val text: String,
    val items: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

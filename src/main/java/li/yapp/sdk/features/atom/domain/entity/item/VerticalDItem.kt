package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A VerticalD item. Accessory lists: items go below the texts, itemsSP above the texts.
 */
data class VerticalDItem(
    val id: String,
    val appearance: VerticalDItemAppearance,
    val text: String,
    val subText: String,
    val items: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val itemsSP: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

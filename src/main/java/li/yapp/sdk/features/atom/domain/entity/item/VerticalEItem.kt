package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A VerticalE item. Accessory lists: items go below the texts, itemsSP above the texts.
 */
data class VerticalEItem(
    val id: String,
    val appearance: VerticalEItemAppearance,
    val text: String,
    val subText: String,
    val nextButton: String,
    val items: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val itemsSP: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

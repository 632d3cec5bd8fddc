package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A VerticalC item. Accessory lists: items go below the texts, itemsSP over the image, itemsTB above the texts.
 */
data class VerticalCItem(
    val id: String,
    val appearance: VerticalCItemAppearance,
    val imageUrl: Uri,
    val containerText: String,
    val text: String,
    val subText: String,
    val itemsSP: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val items: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val itemsTB: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

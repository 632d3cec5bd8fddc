package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A HorizontalA item. Accessory lists: items go below the texts, itemsSP over the image, itemsTB above the texts.
 */
data class HorizontalAItem(
    val id: String,
    val appearance: HorizontalAItemAppearance,
    val imageUrl: Uri,
    val text: String,
    val items: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val itemsSP: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val itemsTB: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

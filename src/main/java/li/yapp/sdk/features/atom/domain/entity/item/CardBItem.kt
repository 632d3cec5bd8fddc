package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * A CardB item. Accessory lists: items go below the texts, fallbackItems above the texts.
 */
data class CardBItem(
    val id: String,
    val appearance: CardBItemAppearance,
    val imageUrl: Uri,
    val contentText: String,
    val subText: String,
    val items: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val fallbackItems: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

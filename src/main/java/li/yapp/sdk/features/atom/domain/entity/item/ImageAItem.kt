package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * An ImageA item. Accessory lists: items go over the image.
 */
data class ImageAItem(
    val id: String,
    val appearance: ImageAItemAppearance,
    val imageUrl: Uri,
    val items: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val actions: Action,
    val analytics: EventAnalytics
) : Item

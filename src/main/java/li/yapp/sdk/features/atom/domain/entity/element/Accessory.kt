package li.yapp.sdk.features.atom.domain.entity.element

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance

/**
 * A short text shown with an item, such as a tag or a price, placed where its appearance says.
 */
data class Accessory<T : AccessoryAppearance.Position>(val appearance: AccessoryAppearance<T>, val item: String)

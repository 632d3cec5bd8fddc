package li.yapp.sdk.features.atom.domain.entity.element

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance

/**
 * A short text shown with an item, such as a tag or a price.
 */
data class Accessory(val text: String, val appearance: AccessoryAppearance)

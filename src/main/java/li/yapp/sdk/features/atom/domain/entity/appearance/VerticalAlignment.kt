/*
 * Used by images, by accessory texts and by the text position of CardA to CardC items.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * Where an element's content stands in its height.
 */
enum class VerticalAlignment {
    Top,
    Center,
    Bottom,
}

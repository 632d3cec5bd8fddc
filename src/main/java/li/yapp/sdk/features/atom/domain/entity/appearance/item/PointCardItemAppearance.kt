package li.yapp.sdk.features.atom.domain.entity.appearance.item

/**
 * Appearance of a point card's code: its size, and whether the code's text is hidden under it.
 */
data class PointCardItemAppearance(val size: Size, val hideText: Boolean) {
    /** The drawn size of a barcode. */
    enum class Size { Small, Medium, Large }
}

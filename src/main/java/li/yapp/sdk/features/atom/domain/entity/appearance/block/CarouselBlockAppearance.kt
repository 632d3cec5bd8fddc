package li.yapp.sdk.features.atom.domain.entity.appearance.block

/**
 * Appearance of a carousel block: each page's share of the width and the space between pages
 * (a share of the width too), the page indicator, whether the side pages are shown smaller, and
 * the auto-scroll's delay and the slide's duration, in seconds.
 */
data class CarouselBlockAppearance(
    val itemWidthFraction: Float,
    val itemSpacingFraction: Float,
    val indicator: Indicator,
    val scalesPages: Boolean,
    val autoScroll: Boolean,
    val autoScrollDelay: Float,
    val transitionDuration: Float,
) : BlockAppearance {
    /** The page indicator under the pages. */
    enum class Indicator { NONE, CIRCLE, LINE }
}

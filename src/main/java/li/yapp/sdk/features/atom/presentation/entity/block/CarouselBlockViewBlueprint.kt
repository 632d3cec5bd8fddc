package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * A carousel: content gives null while its items load (or when their load failed), then the
 * items; itemWidthFractionHint sizes the placeholder meanwhile. itemSpacing is a share of the width.
 */
data class CarouselBlockViewBlueprint(
    val content: Flow<Content?>,
    val itemWidthFractionHint: Float,
    val itemSpacing: Float,
    val indicator: CarouselBlockAppearance.Indicator,
    val scalesPages: Boolean,
    val animationSettings: AnimationSettings,
) : ViewBlueprint {
    /** The loaded pages and each page's share of the width. */
    data class Content(val items: List<ViewBlueprint>, val itemWidthFraction: Float)

    /** Whether the pages move by themselves, after how long, and how long a slide takes (seconds). */
    data class AnimationSettings(val autoScroll: Boolean, val autoScrollDelay: Float, val transitionDuration: Float)
}

package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp

/**
 * Appearance of a horizontal scroll block: the share of the row's width each item takes, and the
 * space between items.
 */
data class HorizontalScrollBlockAppearance(val itemWidthFraction: Float, val dividerWidth: Dp) : BlockAppearance

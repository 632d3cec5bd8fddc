package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp

/**
 * Space on the four sides of an element, used for margin and padding.
 */
data class Spacing(val top: Dp, val right: Dp, val bottom: Dp, val left: Dp)

package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * A vertical gradient laid over an image, from its top ARGB color to its bottom one.
 */
data class OverlayColor(val topColor: Int, val bottomColor: Int)

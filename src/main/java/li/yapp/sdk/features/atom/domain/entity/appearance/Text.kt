package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * How a text is drawn: its ARGB color and its size in sp.
 */
data class Text(val color: Int, val size: Float)

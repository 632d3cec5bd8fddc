package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * A border: its width in dp and its ARGB color.
 */
data class Border(val width: Int, val color: Int)

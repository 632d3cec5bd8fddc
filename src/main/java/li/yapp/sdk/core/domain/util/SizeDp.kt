package li.yapp.sdk.core.domain.util

/**
 * A width and a height; a side of 0 dp follows the content.
 */
data class SizeDp(val width: Dp, val height: Dp)

/*
 * EMPTY is 0 dp on every side and equals any other all-zero RectDp, since equality compares each
 * side.
 */
package li.yapp.sdk.core.domain.util

/**
 * Lengths on the four sides of an element, such as its margin or padding.
 */
data class RectDp(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp) {
    companion object {
        /** Nothing on any side. */
        val EMPTY = RectDp(0.dp, 0.dp, 0.dp, 0.dp)
    }
}

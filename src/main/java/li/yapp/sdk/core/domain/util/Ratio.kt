/*
 * AUTO uses zero on both sides, so it equals any Ratio(0f, 0f) built elsewhere.
 */
package li.yapp.sdk.core.domain.util

/**
 * A width to height ratio, such as 16:9.
 */
data class Ratio(val width: Float, val height: Float) {
    companion object {
        /** No fixed ratio: the size follows the content. */
        val AUTO = Ratio(0f, 0f)
    }
}

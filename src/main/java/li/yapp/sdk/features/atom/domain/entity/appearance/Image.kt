package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image is drawn: its opacity, its aspect ratio (Ratio.AUTO follows the image), how it is
 * trimmed to that ratio, its corner radius, where it stands in its height, what shows where it
 * fails to load, and the ARGB color behind it.
 */
data class Image(
    val alpha: Float,
    val aspectRatio: Ratio,
    val trimType: TrimType,
    val cornerRadius: Dp,
    val verticalAlignment: VerticalAlignment,
    val errorContent: ErrorContent,
    val backgroundColor: Int,
) {
    /** How an image is fitted to its area. */
    enum class TrimType {
        /** The image covers the area; what overflows is cut off. */
        Circumscribed,

        /** The whole image shows inside the area. */
        Inscribed,
    }

    /** What is shown where an image fails to load. */
    sealed interface ErrorContent {
        /** Nothing: the image area stays empty. */
        data object Space : ErrorContent

        /** The no-image graphic. */
        data object NoImage : ErrorContent
    }
}

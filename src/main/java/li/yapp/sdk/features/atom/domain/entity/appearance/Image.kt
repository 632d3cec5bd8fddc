package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image is drawn: its opacity, its aspect ratio (Ratio.AUTO follows the image), how it is
 * trimmed to that ratio, its corner radius and vertical alignment, its error content, and the
 * color shown where there is no image.
 */
data class Image(
    val alpha: Float = 1f,
    val aspectRatio: Ratio,
    val trimType: TrimType = TrimType.Circumscribed,
    val cornerRadius: Dp = Dp(0f),
    val verticalAlignment: VerticalAlignment = VerticalAlignment.Top,
    val errorContent: ErrorContent,
    val backgroundColor: Int = 0,
) {
    /** Circumscribed: the image fills the ratio and is cut; Inscribed: it fits inside. */
    enum class TrimType { Circumscribed, Inscribed }

    /** What is shown where an image fails to load. */
    sealed interface ErrorContent {
        /** Nothing: the image area stays empty. */
        data object Space : ErrorContent

        /** The placeholder graphic. */
        data object Placeholder : ErrorContent

        /** The area in the no-image color. */
        data object NoImage : ErrorContent
    }
}

package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image is drawn: its aspect ratio (Ratio.AUTO follows the image) and its error content.
 */
data class Image(val aspectRatio: Ratio, val errorContent: ErrorContent) {
    /** What is shown where an image fails to load. */
    sealed interface ErrorContent {
        /** Nothing: the image area stays empty. */
        data object Space : ErrorContent

        /** The placeholder graphic. */
        data object Placeholder : ErrorContent
    }
}

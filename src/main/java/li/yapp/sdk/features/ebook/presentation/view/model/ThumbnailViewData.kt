/*
 * Holds the padding before and after a thumbnail strip in pixels, a scale factor and the pages.
 * Scale comes from orientation: 1.2 in landscape, 1.5 in portrait. The longest constructor scales
 * the normal height and then computes both paddings from the parent width and the first and last
 * content ratios, passing the result through the orientation constructor.
 */
package li.yapp.sdk.features.ebook.presentation.view.model

import li.yapp.sdk.features.ebook.domain.entity.PdfPages

data class ThumbnailViewData(
    val startThumbnailPaddingPx: Int,
    val endThumbnailPaddingPx: Int,
    val scale: Float,
    val pages: PdfPages?
) {

    companion object {

        private fun calculatePadding(
            parentWidth: Int,
            height: Int,
            ratio: Float,
            paddingPx: Int
        ): Int {
            // Half the width left beside a thumbnail of height × ratio, less paddingPx. For
            // example, 1000, 300, 0.75 and 20 give (1000 − 225) / 2 = 387.5, truncated to 387,
            // which is 367 after the padding. The result goes negative when the padding exceeds
            // that half.
            return ((parentWidth - height * ratio) / 2f).toInt() - paddingPx
        }

        private fun thumbnailScale(landscape: Boolean): Float {
            return if (landscape) {
                1.2f
            } else {
                1.5f
            }
        }
    }

    constructor(
        startThumbnailPaddingPx: Int,
        endThumbnailPaddingPx: Int,
        landscape: Boolean,
        pdfPages: PdfPages?
    ) : this(
        startThumbnailPaddingPx,
        endThumbnailPaddingPx,
        thumbnailScale(landscape),
        pdfPages
    )

    constructor(
        parentWidthPx: Int,
        thumbnailNormalHeightPx: Int,
        firstContentRatio: Float,
        lastContentRatio: Float,
        contentsPaddingPx: Int,
        landscape: Boolean,
        pdfPages: PdfPages?
    ) : this(
        calculatePadding(
            parentWidthPx,
            (thumbnailScale(landscape) * thumbnailNormalHeightPx).toInt(),
            firstContentRatio,
            contentsPaddingPx
        ),
        calculatePadding(
            parentWidthPx,
            (thumbnailNormalHeightPx * thumbnailScale(landscape)).toInt(),
            lastContentRatio,
            contentsPaddingPx
        ),
        landscape,
        pdfPages
    )
}

/*
 * Turns the image keys of a flat string appearance map into one Image value. Each key is read on
 * its own; only the aspect ratio needs its own parser, which turns malformed text into Ratio.AUTO
 * instead of failing.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * Reads an image appearance from an appearance map.
 */
class ImageAppearanceMapper {
    /**
     * Reads "imageAspectRatio", written "width:height" such as "16:9"; a missing value, "auto" or
     * an unreadable one gives Ratio.AUTO. "imageErrorContent" "space" leaves failed images empty;
     * any other value shows the no-image graphic. "imageAlpha" (default 1), "imageTrimType"
     * ("inscribed": the whole image shows; else it covers its area), "imageCornerRadius" (dp),
     * "imageVerticalAlignment" and "imageBackgroundColor".
     */
    fun mapToImage(appearance: Map<String, String>): Image = Image(
        alpha = appearance.floatValue("imageAlpha", 1f),
        aspectRatio = parseRatio(appearance["imageAspectRatio"]),
        trimType = if (appearance["imageTrimType"] == "inscribed") Image.TrimType.Inscribed else Image.TrimType.Circumscribed,
        cornerRadius = appearance.dpValue("imageCornerRadius"),
        verticalAlignment = appearance.verticalAlignmentValue("imageVerticalAlignment"),
        errorContent = if (appearance["imageErrorContent"] == "space") {
            // Only the exact, case-sensitive value "space" selects Space; "Space" or a missing key
            // falls to NoImage.
            Image.ErrorContent.Space
        } else {
            Image.ErrorContent.NoImage
        },
        backgroundColor = appearance.colorValue("imageBackgroundColor"),
    )

    private fun parseRatio(value: String?): Ratio {
        // A null value returns AUTO at once. Otherwise each side of the colon is trimmed and
        // parsed, so " 16 : 9 " reads as 16 and 9, and a side that is not a number becomes null.
        val parts = value?.split(":")?.map { it.trim().toFloatOrNull() } ?: return Ratio.AUTO
        val width = parts.getOrNull(0)
        val height = parts.getOrNull(1)
        // Exactly two positive numbers are needed: "4:3:2" has three parts, "16:0" has a zero
        // height and "auto" parses to one null part, so all three give AUTO.
        return if (parts.size == 2 && width != null && height != null && width > 0f && height > 0f) {
            Ratio(width, height)
        } else {
            Ratio.AUTO
        }
    }
}

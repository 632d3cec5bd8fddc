/*
 * Builds a video block whose appearance comes from the block's property. Frame, inner item frame
 * and playback flag are read directly. The aspect ratio goes through ImageAppearanceMapper so it
 * is parsed the same way as image ratios, and the resulting Image also serves as the placeholder's
 * appearance.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.colorValue
import li.yapp.sdk.features.atom.data.api.mapper.dpValue
import li.yapp.sdk.features.atom.data.api.mapper.spacingValue
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoPlayerBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock

/**
 * Turns a video block of the layout JSON into its domain block.
 */
class VideoBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    /**
     * The embedded row's "videoUrl" and "placeholderImage"; from the block's property the frame
     * ("backgroundColor", "border*", "margin*", "padding*", "cornerRadius", "elevation"), the
     * video's frame ("itemBackgroundColor", "itemCornerRadius", "itemElevation"), "videoRepeat"
     * ("false" plays once) and "videoAspectRatio" ("16:9" when missing).
     */
    fun mapToBlock(
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        properties: Map<String, AtomPropertyJSON.Property>,
    ): VideoBlock {
        val row = block.dataSource.embedded
        // An id with no property entry gives an empty map, so the video repeats and its frame
        // takes the mappers' defaults.
        val appearance = properties[block.id]?.appearance.orEmpty()
        // This one-key map holds only "imageAspectRatio", so the placeholder Image gets
        // Circumscribed trim and NoImage on error, since those keys are absent. A missing
        // "videoAspectRatio" becomes "16:9".
        val image = ImageAppearanceMapper().mapToImage(mapOf("imageAspectRatio" to (appearance["videoAspectRatio"] ?: "16:9")))
        // Any "videoRepeat" other than the exact text "false" keeps repeat on. A ratio that parses
        // to AUTO, such as "auto" or "4:0", is replaced by 16:9 for playback while the placeholder
        // keeps AUTO, so videoAspectRatio is never AUTO.
        return VideoBlock(
            id = block.id,
            videoUri = Uri.parse(row["videoUrl"].orEmpty()),
            placeholderImageUri = Uri.parse(row["placeholderImage"].orEmpty()),
            appearance = VideoPlayerBlockAppearance(
                background = BackgroundAppearanceMapper().mapToBackground(appearance),
                border = BorderAppearanceMapper().mapToBorder(appearance),
                margin = appearance.rectValue("margin"),
                padding = appearance.rectValue("padding"),
                cornerRadius = appearance.dpValue("cornerRadius"),
                elevation = appearance.dpValue("elevation"),
                itemBackground = Background(appearance.colorValue("itemBackgroundColor"), Uri.EMPTY),
                itemCornerRadius = appearance.dpValue("itemCornerRadius"),
                itemElevation = appearance.dpValue("itemElevation"),
                videoRepeatEnabled = appearance["videoRepeat"] != "false",
                videoAspectRatio = image.aspectRatio.takeIf { it != Ratio.AUTO } ?: Ratio(16f, 9f),
                placeholder = image,
            ),
        )
    }

    /**
     * Copies the four sides of spacingValue(prefix) into a RectDp, passing them in the order left,
     * top, right, bottom.
     */
    private fun Map<String, String>.rectValue(prefix: String): RectDp =
        spacingValue(prefix).let { RectDp(it.left, it.top, it.right, it.bottom) }
}

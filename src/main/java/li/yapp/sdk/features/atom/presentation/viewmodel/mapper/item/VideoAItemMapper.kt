/*
 * Builds a video item blueprint only when the context names a block. The layout gets the video
 * URL, the play type, the mediator for that block and the item's index, and the placeholder image
 * fills imageUrl. The appearance's Spacing margin and padding are converted to RectDp here, and
 * the corner radius is fixed at zero. It never produces texts or accessories.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Spacing
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemLayout
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a VideoA item into its view blueprint: its video, played by the mediator of its block in
 * the item's place there, over its placeholder image. Outside a block it shows nothing.
 */
class VideoAItemMapper : ViewBlueprintMapper<VideoAItem> {
    override fun mapToBlueprint(entity: VideoAItem, context: ViewBlueprintMapper.Context): ItemViewBlueprint? {
        // Contexts built by toItemBlueprints always carry the block, so items in grid and scroll
        // blocks pass this check. Where no block is named, the null result is dropped by callers
        // that use mapNotNull.
        val block = context.block ?: return null
        val a = entity.appearance
        // The index comes from the item's position in the block's loaded list, so it can skip
        // numbers when earlier items mapped to null.
        return ItemViewBlueprint(
            layout = VideoItemLayout(entity.videoUrl, a.videoPlayType, VideoPlayerMediator.instanceForBlock(block), context.itemIndex),
            imageUrl = entity.placeholderUrl,
            texts = emptyList(),
            contentsAccessories = emptyList(),
            imageAccessories = emptyList(),
            textAccessories = emptyList(),
            background = a.background,
            border = a.border,
            margin = a.margin.toRectDp(),
            padding = a.padding.toRectDp(),
            cornerRadius = Dp(0f),
            elevation = a.elevation,
            action = entity.actions,
            analytics = entity.analytics,
        )
    }

    /**
     * Copies the four sides in order, so a Spacing of left 8, top 4, right 8, bottom 4 gives
     * RectDp(8, 4, 8, 4).
     */
    private fun Spacing.toRectDp() = RectDp(left, top, right, bottom)
}

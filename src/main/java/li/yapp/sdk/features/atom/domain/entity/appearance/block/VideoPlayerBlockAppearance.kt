package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * Appearance of a video block: the block's frame (background, border, margin, padding, corners,
 * shadow), the video's own frame inside it, whether the video repeats, its aspect ratio and the
 * placeholder shown until its first frame.
 */
data class VideoPlayerBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemBackground: Background,
    val itemCornerRadius: Dp,
    val itemElevation: Dp,
    val videoRepeatEnabled: Boolean,
    val videoAspectRatio: Ratio,
    val placeholder: Image,
) : BlockAppearance

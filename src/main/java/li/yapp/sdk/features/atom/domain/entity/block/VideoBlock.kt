package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoPlayerBlockAppearance

/**
 * A block showing a video player: the video at videoUri, the image at placeholderImageUri until
 * its first frame.
 */
data class VideoBlock(
    val id: String,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val appearance: VideoPlayerBlockAppearance,
) : Block

package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoPlayerBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/** A video block: the video to play muted, its placeholder image and its appearance. */
data class VideoPlayerBlockViewBlueprint(
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val appearance: VideoPlayerBlockAppearance,
) : ViewBlueprint

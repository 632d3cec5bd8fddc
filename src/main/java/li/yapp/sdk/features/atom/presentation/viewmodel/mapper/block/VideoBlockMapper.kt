/*
 * Passes a video block's video URI, placeholder image URI and whole appearance straight into the
 * player blueprint, with no changes.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Turns a video block into its view blueprint.
 */
class VideoBlockMapper : ViewBlueprintMapper<VideoBlock> {
    /**
     * The appearance is handed on as it is, so any reading of it happens in the player blueprint.
     */
    override fun mapToBlueprint(entity: VideoBlock, context: ViewBlueprintMapper.Context) =
        VideoPlayerBlockViewBlueprint(entity.videoUri, entity.placeholderImageUri, entity.appearance)
}

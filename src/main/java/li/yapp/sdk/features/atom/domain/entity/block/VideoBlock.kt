package li.yapp.sdk.features.atom.domain.entity.block

/**
 * A block showing a video player.
 */
class VideoBlock : Block

package li.yapp.sdk.features.video.domain.entity

/**
 * A video to play: the media at [url], or, when [youTubeVideoId] is set, the YouTube video of that
 * id.
 */
data class VideoDetailContent(
    val id: String,
    val title: String,
    val url: String,
    val youTubeVideoId: String?,
)

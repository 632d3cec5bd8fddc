package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entity.VideoDetailContent

/**
 * Gets the content of a video detail.
 */
class VideoDetailContentUseCase(
    private val repository: YLVideoRepository
) {
    /** The videos of the feed at [videoUrl]; a failed request throws. */
    suspend fun videos(videoUrl: String): List<VideoDetailContent> = repository.requestVideos(videoUrl)

    /** The video [videoId] of the feed at [videoUrl]; null when the feed has no such video. */
    suspend operator fun invoke(videoId: String, videoUrl: String): VideoDetailContent? =
        videos(videoUrl).firstOrNull { it.id == videoId }
}

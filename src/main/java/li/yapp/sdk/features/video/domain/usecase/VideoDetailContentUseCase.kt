package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository

/**
 * Gets the content of a video detail.
 */
class VideoDetailContentUseCase(
    private val repository: YLVideoRepository
)

package li.yapp.sdk.features.video.presentation

import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase

/**
 * Launches the video detail screen.
 */
class VideoDetailScreenLauncher(
    private val videoDetailContentUseCase: VideoDetailContentUseCase
)

/*
 * Finds a video by id in its feed through VideoDetailContentUseCase and starts the matching player
 * activity with the extras that activity reads.
 */
package li.yapp.sdk.features.video.presentation

import android.content.Context
import android.content.Intent
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity

/**
 * Launches the video detail screen.
 */
class VideoDetailScreenLauncher(
    private val videoDetailContentUseCase: VideoDetailContentUseCase
) {
    /**
     * Plays the video [videoId] of the feed at [videoUrl] full screen: a YouTube video in the
     * YouTube player, any other in the video player, which starts it at once. False when the feed
     * can't be read or has no such video.
     */
    suspend fun execute(context: Context, videoId: String, videoUrl: String): Boolean {
        // runCatching turns any failure of the feed request into null, so a network error and an
        // unknown id both return false without starting anything.
        val content = runCatching { videoDetailContentUseCase(videoId, videoUrl) }.getOrNull() ?: return false
        // When a YouTube id is set, the YouTube player gets only that id; otherwise the other
        // player gets the url with auto play on.
        val intent = if (content.youTubeVideoId != null) {
            Intent(context, YoutubeVideoPlayerActivity::class.java)
                .putExtra(YoutubeVideoPlayerActivity.EXTRA_VIDEO_ID, content.youTubeVideoId)
        } else {
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(VideoPlayerActivity.EXTRA_URL, content.url)
                .putExtra(VideoPlayerActivity.EXTRA_AUTO_PLAY, true)
        }
        context.startActivity(intent)
        return true
    }
}

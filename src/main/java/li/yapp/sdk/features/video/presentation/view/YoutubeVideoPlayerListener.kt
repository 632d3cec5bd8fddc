/*
 * Plays the activity's YouTube video as soon as the embedded player reports that it is ready.
 */
package li.yapp.sdk.features.video.presentation.view

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubeVideoPlayerListener(
    private val activity: YoutubeVideoPlayerActivity
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // loadVideo begins playback at startSeconds right away, unlike cueVideo, which only
        // prepares the video.
        youTubePlayer.loadVideo(activity.videoId, activity.startSeconds)
    }
}

package li.yapp.sdk.features.video.presentation.view

import nj.e_2
import oj.a_2

class YoutubeVideoPlayerListener(
    private val activity: YoutubeVideoPlayerActivity
) : a_2() {

    /**
     * Loads the video only once the player reports ready, starting at the activity's start offset
     * in seconds.
     */
    override fun onReady(youTubePlayer: e_2) {
        youTubePlayer.d(activity.videoId, activity.startSeconds)
    }
}

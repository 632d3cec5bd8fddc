/*
 * Builds a YouTubePlayerView in code and ties it to the activity's lifecycle. It initializes the
 * view by hand with a YoutubeVideoPlayerListener for this activity and shows it as the whole
 * content.
 */
package li.yapp.sdk.features.video.presentation.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays the YouTube video [videoId] (the extra [EXTRA_VIDEO_ID]) full screen in YouTube's web
 * player, from [startSeconds] (the extra [EXTRA_START_SECONDS], else its start).
 */
class YoutubeVideoPlayerActivity : ComponentActivity() {

    companion object {
        const val EXTRA_VIDEO_ID = "video_id"
        const val EXTRA_START_SECONDS = "start_seconds"
    }

    /**
     * Read from the intent on every access: a missing id is an empty string, and a missing start
     * is 0 seconds.
     */
    val videoId: String get() = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()
    val startSeconds: Float get() = intent.getFloatExtra(EXTRA_START_SECONDS, 0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = YouTubePlayerView(this)
        // The view follows the activity: it pauses with it and is released when it is destroyed.
        lifecycle.addObserver(playerView)
        // Initializing by hand below needs automatic initialization switched off first.
        playerView.enableAutomaticInitialization = false
        // Set up at once, without waiting for the network to report itself available.
        playerView.initialize(YoutubeVideoPlayerListener(this), false)
        setContentView(playerView)
    }
}

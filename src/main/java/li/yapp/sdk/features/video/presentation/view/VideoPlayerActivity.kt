/*
 * Reads the url and the auto play flag from the launching intent and hands them, together with the
 * activity itself, to the VideoPlayerContent composable; close ends the activity.
 */
package li.yapp.sdk.features.video.presentation.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * The full-screen video player. It plays the media at the extra [EXTRA_URL], at once when
 * [EXTRA_AUTO_PLAY] is true.
 */
class VideoPlayerActivity : ComponentActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_AUTO_PLAY = "auto_play"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing url becomes an empty string, and a missing auto play flag means false.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val autoPlay = intent.getBooleanExtra(EXTRA_AUTO_PLAY, false)
        setContent { VideoPlayerContent(url, autoPlay, this) }
    }

    /** Closes the player. */
    fun close() {
        finish()
    }
}

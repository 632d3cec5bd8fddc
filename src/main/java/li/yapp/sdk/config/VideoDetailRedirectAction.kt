/*
 * Launches the video detail screen for the given ID and URL. When the launcher returns false, it
 * shows a long no-data toast.
 */
package li.yapp.sdk.config

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher

class VideoDetailRedirectAction(
    private val launcher: VideoDetailScreenLauncher,
    private val context: Context,
    private val videoId: String,
    private val videoUrl: String,
) {
    suspend fun run() {
        val result = launcher.execute(
            context,
            videoId,
            videoUrl
        )

        // The launch ran on the caller's dispatcher, but the toast switches to the main dispatcher
        // because it is a UI call.
        if (!result) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show()
            }
        }
    }
}

/*
 * Shows a full-screen, black-backed video player for the given URL, passes autoplay through, and
 * sends close requests to the activity's close method.
 */
package li.yapp.sdk.features.video.presentation.view

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreen

@Composable
internal fun VideoPlayerContent(url: String, autoPlay: Boolean, activity: VideoPlayerActivity) {
    VideoPlayerScreen(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        uri = Uri.parse(url),
        autoPlay = autoPlay,
        onClose = activity::close
    )
}

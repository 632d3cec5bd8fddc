package li.yapp.sdk.features.video.presentation.view

import android.net.Uri
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import e2.u_2
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreen

@Composable
internal fun VideoPlayerContent(url: String, autoPlay: Boolean, activity: VideoPlayerActivity) {
    VideoPlayerScreen(
        modifier = c_2.c(h_2.c, u_2.c),
        uri = Uri.parse(url),
        autoPlay = autoPlay,
        onClose = activity::close
    )
}

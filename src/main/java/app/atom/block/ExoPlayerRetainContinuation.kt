/*
 * Builds an HLS media source for the given URI, gets a player for it from the pool and publishes
 * that player, or null if the pool returns none, into playerState for the UI to read.
 */
package app.atom.block

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLExoPlayer.Companion.VideoType

internal class ExoPlayerRetainContinuation(
    private val playerState: MutableState<ExoPlayer?>,
    private val pool: ExoPlayerInstancePool,
    private val context: Context,
    private val uri: Uri,
    private val looping: Boolean,
) {
    suspend operator fun invoke() {
        val mediaSource = YLExoPlayer.createMediaSource(
            context = context,
            mediaUri = uri,
            mimeType = "application/vnd.apple.mpegurl",
            videoType = VideoType.EmbedVideo,
        )
        val player = pool.retain(source = mediaSource)

        // Muting and the repeat mode are applied before publishing, so observers never see an
        // unconfigured player; looping repeats the single item.
        player?.apply {
            repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            volume = 0f
        }

        playerState.value = player
    }
}

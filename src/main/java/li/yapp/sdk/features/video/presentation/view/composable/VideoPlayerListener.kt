/*
 * Turns ExoPlayer events into caller callbacks. It raises a loading flag only while the player is
 * not playing, forwards play-state changes, and applies a pending seek once the player becomes
 * ready.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

internal class VideoPlayerListener(
    private val player: ExoPlayer,
    private val onIsPlayingChanged: (Boolean) -> Unit,
    private val setLoading: (Boolean) -> Unit,
    private val getSeekPosition: () -> Long?,
    private val setSeekPosition: (Long?) -> Unit
) : Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading && player.isPlaying.not())
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        setLoading(player.isLoading && player.isPlaying.not())
        onIsPlayingChanged.invoke(isPlaying)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                getSeekPosition()?.let {
                    player.seekTo(it)
                }
                // Cleared on every ready state, so a stored position is applied at most once.
                setSeekPosition(null)
            }
        }
    }
}

/*
 * Players cycle through a queue of at most three idle ones. retain reuses the oldest idle player
 * or builds one, and release stops and clears a player before queueing it.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Video players shared by the screens that play video, so that they are not made again.
 */
class ExoPlayerInstancePool(private val context: Context) {

    private val idlePlayers = ArrayDeque<ExoPlayer>()

    /**
     * A muted player, an idle one of the pool or a new one, given the video at [uri] and repeating
     * it when [isRepeat]; it is prepared by whoever plays it.
     */
    fun retain(context: Context, uri: Uri, isRepeat: Boolean): ExoPlayer {
        // The player is built on the application context, so it is not tied to the screen that
        // first asked for it.
        val player = idlePlayers.removeFirstOrNull() ?: ExoPlayer.Builder(context.applicationContext).build()
        player.setMediaItem(MediaItem.fromUri(uri))
        player.repeatMode = if (isRepeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        player.volume = 0f
        return player
    }

    /** Stops [player] and keeps it for the next [retain]; beyond [MAX_IDLE] players it is released. */
    fun release(player: ExoPlayer) {
        player.playWhenReady = false
        player.stop()
        player.clearMediaItems()
        // With three idle players already queued, a fourth released one is freed for good instead.
        if (idlePlayers.size < MAX_IDLE) idlePlayers.addLast(player) else player.release()
    }

    private companion object {
        const val MAX_IDLE = 3
    }
}

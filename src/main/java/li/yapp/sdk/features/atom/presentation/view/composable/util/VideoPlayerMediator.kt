/*
 * Decides which of a group of media3 players should play, following the chosen play type: all at
 * once, or one at a time, once or repeating, or one after another. Players register with a display
 * order and stay sorted by it. Changing playWhenReady, adding or removing a player, and a player
 * reaching its end in sequential mode each re-run updatePlayback, which starts or pauses players.
 * Players are held by soft references and pruned once collected. A removed player's position is
 * saved under its order and restored when a player with that order next starts, and the companion
 * shares one mediator per Block.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.common.C
import androidx.media3.common.Player
import java.lang.ref.SoftReference
import java.util.WeakHashMap
import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
import li.yapp.sdk.core.presentation.extension.doOnPlaybackStateReady
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType.PLAY_ALL_ONCE
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType.PLAY_ALL_REPEAT
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType.PLAY_ONE_REPEAT
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType.PLAY_ONE_SEQUENTIAL
import li.yapp.sdk.features.atom.domain.entity.block.Block

internal class VideoPlayerMediator {

    // Keeps a player softly together with its display order.
    private class PlayerEntry(
        val order: Int,
        player: Player,
    ) {
        /**
         * If the player is collected under memory pressure, this returns null and updatePlayback
         * drops the entry.
         */
        private val playerRef = SoftReference(player)
        val player: Player?
            get() = playerRef.get()
    }

    /**
     * Changing this does not trigger an update, and the end-of-playback listener is only attached
     * to players added while it is PLAY_ONE_SEQUENTIAL.
     */
    var videoPlayType: VideoPlayType = VideoPlayType.PLAY_ONE_ONCE

    var playWhenReady: Boolean = false
        set(value) {
            // Only a real change re-runs updatePlayback, so assigning the same value again neither
            // restarts nor pauses players.
            if (field != value) {
                field = value
                updatePlayback(value)
            }
        }

    private val players = mutableListOf<PlayerEntry>()
    /**
     * Keyed by order, not by player, so a new player registered under the same order resumes where
     * the removed one stopped.
     */
    private val resumePositions = HashMap<Int, Long>()
    /**
     * Pending resume callbacks per player; weak keys keep a dropped player from being retained by
     * its callback.
     */
    private val disposables = WeakHashMap<Player, DoOnPlaybackStateReadyDisposable>()
    private var currentPlayer = SoftReference<Player>(null)

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                updatePlayback(playWhenReady)
            }
        }
    }

    fun addPlayer(order: Int, player: Player) {
        if (videoPlayType == VideoPlayType.PLAY_ONE_SEQUENTIAL) {
            player.addListener(listener)
        }

        // Re-adding the same player replaces its entry, so its order can change without
        // duplicates.
        players.removeIf { it.player === player }
        players.add(PlayerEntry(order, player))

        players.sortBy { it.order }

        // A ready current player is left alone, so adding more players does not interrupt it; with
        // no current player the check passes and an update runs.
        if (currentPlayer.get()?.playbackState != Player.STATE_READY) {
            updatePlayback(playWhenReady = playWhenReady)
        }
    }

    fun removePlayer(player: Player) {
        val entry = players.find { it.player == player } ?: return

        disposables.remove(player)?.dispose()

        // The position is saved only when ready, so an idle or ended player leaves any earlier
        // saved position in place.
        if (player.playbackState == Player.STATE_READY) {
            resumePositions[entry.order] = player.currentPosition
        }

        player.playWhenReady = false
        player.removeListener(listener)

        players.remove(entry)

        // Clearing the reference first makes the mode fall back to selectPlayer and pick the first
        // remaining player.
        if (currentPlayer.get() == player) {
            currentPlayer.clear()
            updatePlayback(playWhenReady = playWhenReady)
        }
    }

    private fun updatePlayback(playWhenReady: Boolean) {
        players.removeIf { it.player == null }

        if (playWhenReady) {
            when (videoPlayType) {
                PLAY_ALL_ONCE -> players.mapNotNull { it.player }.filter { it.playbackState != Player.STATE_ENDED }.forEach(::startPlayer)
                PLAY_ALL_REPEAT -> {
                    players.mapNotNull { it.player }.forEach(::startPlayer)
                }
                PLAY_ONE_SEQUENTIAL -> {
                    val player = currentPlayer.get()
                    if (player != null) {
                        if (player.playbackState == Player.STATE_ENDED) {
                            // With orders 1, 2, 3 and the order-1 player ended, the order-2 player
                            // becomes current and starts; if the last one ended, getOrNull gives
                            // null and nothing starts.
                            val index = players.indexOfFirst { it.player == player }
                            players.getOrNull(index + 1)?.player?.let {
                                player.playWhenReady = false
                                currentPlayer = SoftReference(it)
                                startPlayer(it)
                            }
                        } else startPlayer(player)
                    } else selectPlayer { true }
                }
                PLAY_ONE_ONCE -> {
                    val player = currentPlayer.get()
                    // Otherwise the first player starts, unless it is the current one and has
                    // ended, so a finished video is not replayed.
                    if (player != null && player.playbackState == Player.STATE_READY) startPlayer(player)
                    else selectPlayer { it != player || it.playbackState != Player.STATE_ENDED }
                }
                PLAY_ONE_REPEAT -> {
                    val player = currentPlayer.get()
                    if (player != null) startPlayer(player)
                    else selectPlayer { true }
                }
            }
        } else {
            players
                .mapNotNull { it.player }
                .forEach { it.playWhenReady = false }
        }
    }

    private fun startPlayer(player: Player) {
        // Non-repeating modes let a player reach STATE_ENDED, which sequential mode needs in order
        // to advance.
        player.repeatMode = when (videoPlayType) {
            PLAY_ALL_ONCE, PLAY_ONE_SEQUENTIAL, PLAY_ONE_ONCE -> Player.REPEAT_MODE_OFF
            PLAY_ALL_REPEAT, PLAY_ONE_REPEAT -> Player.REPEAT_MODE_ONE
        }

        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        } else if (player.playbackState == Player.STATE_ENDED) {
            player.seekToDefaultPosition()
        }

        val order = players.find { it.player == player }?.order
        // Removing the saved position consumes it, so it is applied only on this one start.
        val resumePosition = order?.let(resumePositions::remove) ?: C.TIME_UNSET
        // Dropping any earlier pending callback keeps two resume seeks from stacking.
        disposables.remove(player)?.dispose()

        if (resumePosition != C.TIME_UNSET) {
            // Resume from the saved position once the player is ready.
            val disposable = player.doOnPlaybackStateReady {
                player.seekTo(resumePosition)
                player.playWhenReady = true
            }
            if (disposable != null) {
                disposables[player] = disposable
            }
        } else {
            player.playWhenReady = true
        }
    }

    /**
     * Only the first live player, the lowest order, can be started and made current; every other
     * player is paused.
     */
    private fun selectPlayer(predicate: (Player) -> Boolean) {
        players.mapNotNull { it.player }
            .forEachIndexed { index, player ->
                if (index == 0 && predicate(player)) {
                    startPlayer(player)
                    currentPlayer = SoftReference(player)
                } else {
                    player.playWhenReady = false
                }
            }
    }

    companion object {

        private val mediators = WeakHashMap<Block, VideoPlayerMediator>()

        fun instanceForBlock(block: Block): VideoPlayerMediator {
            // The same block always gets the same mediator; weak keys let the entry go once the
            // block is unreferenced elsewhere.
            return mediators[block] ?: VideoPlayerMediator().also {
                mediators[block] = it
            }
        }
    }
}

/*
 * Runs a callback once a media3 Player reaches the ready state. If the player is already ready,
 * the callback runs at once and null is returned. Otherwise a one-shot listener is added that
 * removes itself and runs the callback on the first change to ready. The returned handle can
 * remove that listener earlier. Every other listener callback is an empty override.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

fun Player.doOnPlaybackStateReady(
    onPlaybackStateReady: PlaybackStateReadyConsumer,
): DoOnPlaybackStateReadyDisposable? {
    // When the player is already ready, no change to ready may follow, so the callback runs
    // directly; null means there is no listener to remove.
    if (playbackState == Player.STATE_READY) {
        onPlaybackStateReady()
        return null
    }

    val listener = object : Player.Listener {
        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onIsLoadingChanged(isLoading: Boolean) {}

        override fun onIsPlayingChanged(isPlaying: Boolean) {}

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

        @Deprecated("Deprecated in Java")
        override fun onCues(cues: List<Cue>) {}

        override fun onCues(cueGroup: CueGroup) {}

        override fun onMetadata(metadata: Metadata) {}

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onRenderedFirstFrame() {}

        override fun onVolumeChanged(volume: Float) {}

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

        // Other states, such as buffering or ended, are ignored, and the listener stays attached
        // until ready is reached or the handle removes it.
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                // Removing the listener first makes it one-shot: a later return to ready does not
                // run the callback again, even one triggered inside the callback.
                removeListener(this)
                onPlaybackStateReady()
            }
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onPlayerErrorChanged(error: PlaybackException?) {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

        override fun onTracksChanged(tracks: Tracks) {}

        override fun onPlayerError(error: PlaybackException) {}

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

        override fun onSurfaceSizeChanged(width: Int, height: Int) {}

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

        override fun onAudioSessionIdChanged(audioSessionId: Int) {}

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

        override fun onVideoSizeChanged(videoSize: VideoSize) {}

        override fun onEvents(player: Player, events: Player.Events) {}
    }

    // If the player never becomes ready and the handle is never used, the listener and the
    // callback it captures stay registered.
    addListener(listener)

    // The handle is built from a lambda that removes this same listener; using it after the
    // listener fired calls removeListener for a listener no longer attached.
    return DoOnPlaybackStateReadyDisposable { removeListener(listener) }
}

/**
 * Callback with no arguments and no result, run once the player is ready.
 */
typealias PlaybackStateReadyConsumer = () -> Unit

/*
 * Shows a video full screen with a loading indicator and a close button, and keeps the play state
 * and position across pauses and recreation. VideoPlayerScreen builds the ExoPlayer, gives it a
 * media item and a VideoPlayerListener, and releases it on dispose. VideoPlayer shows that player
 * in a PlayerView. LifecycleEffect ties both to lifecycle resume and pause. A position saved on
 * pause or dispose goes into saveable state, and the listener reads and clears it when the next
 * player reports ready.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import android.net.Uri
import android.opengl.GLSurfaceView
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton

@Composable
fun VideoPlayerScreen(
    modifier: Modifier,
    uri: Uri,
    autoPlay: Boolean,
    onClose: () -> Unit,
    onIsPlayingChanged: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    var isLoading by remember { mutableStateOf(false) }
    var isPlaying by rememberSaveable { mutableStateOf(false) }
    // Survives recreation: written on pause and on dispose, then consumed by the listener once the
    // new player is ready, then cleared.
    var seekPosition by rememberSaveable { mutableStateOf<Long?>(null) }
    // Not saveable: true only while this composition's own player was paused, so a plain resume
    // drops the pending position while a recreated screen keeps it.
    var pausedHere by remember { mutableStateOf(false) }
    // Built once per composition and kept across recompositions; the DisposableEffect keyed on it
    // prepares and releases it, so a recreated screen gets a fresh player.
    val player = remember {
        ExoPlayer.Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setLoadControl(DefaultLoadControl())
            .build()
    }

    // Pauses playback with the lifecycle and resumes it if it was playing before
    LifecycleEffect(
        onResume = {
            if (pausedHere) {
                seekPosition = null
                pausedHere = false
            }
            if (isPlaying) {
                // isPlaying is saveable, so after recreation this also resumes only when playback
                // was running at the last pause.
                player.play()
            }
        },
        onPause = {
            isPlaying = player.isPlaying
            player.pause()
            seekPosition = player.currentPosition
            pausedHere = true
        }
    )

    DisposableEffect(player) {
        // Runs once per player instance, so uri and onIsPlayingChanged are captured at this point
        // and later changes to them are not picked up.
        val item = MediaItem.Builder()
            .setUri(uri)
            .build()
        player.setMediaItem(item)
        // The seek position is passed as getter and setter lambdas rather than a value, so the
        // listener reads the current state when STATE_READY arrives.
        player.addListener(VideoPlayerListener(player, onIsPlayingChanged, { isLoading = it }, { seekPosition }, { seekPosition = it }))
        // Starts automatically when playback was running before or autoplay is requested; otherwise
        // waits for the user.
        player.playWhenReady = isPlaying || autoPlay
        player.prepare()

        onDispose {
            // Stored before release so that the next player's listener can seek back to this point
            // once it is ready.
            seekPosition = player.currentPosition
            player.release()
        }
    }

    Box(modifier = modifier) {
        VideoPlayer(
            modifier = Modifier.matchParentSize(),
            player = player
        )
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedLoadingContent()
        }
        // Declared last in the Box, so it is drawn above the video and the loading indicator.
        FullscreenCloseButton(modifier = Modifier.align(Alignment.TopEnd).padding(16.dp), onClose = onClose)
    }
}

@Composable
fun VideoPlayer(
    modifier: Modifier,
    player: Player
) {
    val context = LocalContext.current
    // This flag records whether the controller was fully visible at pause, not whether playback
    // was running. It uses plain remember, so recreation resets it to false and the controller is
    // hidden.
    var isPlaying by remember { mutableStateOf(false) }
    val playerView = remember {
        PlayerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.player = player
            // A playback error shows this message over the video.
            setErrorMessageProvider(ErrorMessageProvider<PlaybackException> {
                // Every playback error maps to this one string resource, whatever the exception
                // is.
                Pair(0, context.getString(R.string.atom_message_video_loading_error))
            })
        }
    }
    // Keeps the controller hidden after resuming unless it was fully visible when paused
    LifecycleEffect(
        onResume = {
            if (!isPlaying) {
                playerView.hideController()
            }
            (playerView.videoSurfaceView as? GLSurfaceView)?.onResume()
        },
        onPause = {
            isPlaying = playerView.isControllerFullyVisible
            (playerView.videoSurfaceView as? GLSurfaceView)?.onPause()
        }
    )
    // factory returns the remembered view, so AndroidView reuses the same PlayerView instead of
    // creating one.
    AndroidView(
        factory = { playerView },
        modifier = modifier
    )
}

@Composable
private fun LifecycleEffect(
    onResume: () -> Unit,
    onPause: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new owner removes the observer from the old lifecycle and registers it on the new one. The
    // callbacks captured on the first run are kept until then.
    DisposableEffect(key1 = lifecycleOwner) {
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                onPause()
            }
        }
        // Adding an observer to a lifecycle that is already resumed replays the events up to
        // onResume at once, so the onResume handlers also run on first composition.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

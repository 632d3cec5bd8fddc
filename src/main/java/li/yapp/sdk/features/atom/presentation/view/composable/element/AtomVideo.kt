/*
 * Shows a video element driven by an ExoPlayer in Compose, with a placeholder image, a delayed
 * loading spinner and an error overlay with a retry button. AtomVideo holds three remembered
 * flags, which a Player.Listener registered in a DisposableEffect updates, and hands them to the
 * stateless AtomVideoContent. AtomVideoContent stacks the video, placeholder, spinner and error
 * layers in one centered Box. The private PlayerView wraps a media3 PlayerView that is created
 * once and bound to the player, forwards resume and pause from the host lifecycle, and unbinds the
 * player on disposal. The previews pass fixed flag combinations to AtomVideoContent with a red
 * labelled box as the content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

@Composable
internal fun AtomVideo(
    modifier: Modifier,
    player: ExoPlayer,
    placeHolderAppearance: Image,
    placeHolderUri: Uri
) {
    // The flags start false and are remembered without keys, so they survive recomposition but are
    // not reset when a different player is passed; only the listener below changes them.
    var isFirstFrameRendered by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }
    // The layout function gets plain values rather than the player, which lets the previews drive
    // every state directly.
    AtomVideoContent(
        modifier = modifier,
        placeHolderAppearance = placeHolderAppearance,
        placeHolderUri = placeHolderUri,
        isFirstFrameRendered = isFirstFrameRendered,
        isLoading = isLoading,
        hasError = hasError,
        content = {
            PlayerView(
                modifier = Modifier.matchParentSize(),
                player = player
            )
        },
        onRetry = {
            if (player.playbackState == Player.STATE_IDLE) {
                // After a playback error the player sits in STATE_IDLE and needs prepare() before
                // it can load again; in any other state only playWhenReady is set, so playback
                // resumes without a reload.
                player.prepare()
            }
            player.playWhenReady = true
        }
    )

    // The effect is keyed on the player, so passing a new instance removes the listener from the
    // old one and registers a fresh one.
    DisposableEffect(player) {
        val eventListener = object : Player.Listener {
            override fun onPlayerErrorChanged(error: PlaybackException?) {
                // A null error is reported when the error clears, for example after a successful
                // retry, and that hides the error overlay.
                hasError = error != null
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // Clearing the flag when playback ends brings the placeholder back over the
                    // last frame.
                    isFirstFrameRendered = false
                }
            }

            override fun onRenderedFirstFrame() {
                // This is the only place the flag turns true, so the video layer stays invisible
                // until the player has actually drawn a frame.
                isFirstFrameRendered = true
            }

            override fun onIsLoadingChanged(isPlayerLoading: Boolean) {
                isLoading = isPlayerLoading
            }
        }
        // Removing the listener on dispose stops callbacks from writing to state of a composition
        // that has already left.
        player.addListener(eventListener)
        onDispose {
            player.removeListener(eventListener)
        }
    }
}

/**
 * Children of the outer Box are drawn in order, so the error overlay sits above the spinner, the
 * spinner above the placeholder, and the placeholder above the video.
 */
@Composable
internal fun AtomVideoContent(
    modifier: Modifier,
    placeHolderAppearance: Image,
    placeHolderUri: Uri?,
    isFirstFrameRendered: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    content: @Composable BoxScope.() -> Unit,
    onRetry: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The video is kept composed at alpha 0 instead of being removed, so the player can render
        // into the view, which is what fires onRenderedFirstFrame and flips the alpha to 1.
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(if (isFirstFrameRendered) 1F else 0F)
        ) {
            content()
        }
        // The placeholder fades out once the first frame is rendered; hasError is passed through
        // so the placeholder can show its error form.
        AnimatedVisibility(
            visible = !isFirstFrameRendered,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AtomVideoPlaceHolder(
                modifier = Modifier.matchParentSize(),
                appearance = placeHolderAppearance,
                placeHolderUri = placeHolderUri,
                hasError = hasError
            )
        }
        // The 500 ms delay on fade-in means a load that finishes within half a second never shows
        // the spinner. With no modifier, the parent's center alignment places it.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(animationSpec = tween(delayMillis = 500)),
            exit = fadeOut()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Color.Black,
                strokeWidth = 2.dp
            )
        }
        // The overlay is hidden while loading, so a retry swaps it for the spinner. Example:
        // hasError true and isLoading true shows only the spinner; if loading then ends with the
        // error still set, the overlay fades back in.
        AnimatedVisibility(
            visible = hasError && !isLoading,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.32F)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.atom_message_video_loading_error),
                    modifier = Modifier.padding(bottom = 40.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
                IconButton(
                    onClick = onRetry
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.atom_ic_reload),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color.Gray
                    )
                }
            }
        }
    }
}

@Composable
private fun PlayerView(
    modifier: Modifier,
    player: ExoPlayer
) {
    val currentContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The view is built once with the player taken at that moment. Later player changes reach it
    // through the AndroidView update block.
    val playerView = remember {
        PlayerView(currentContext).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // With the controller off, the view shows no playback controls; the only user action
            // is the retry button in the overlay.
            useController = false
            // FIT scales the video to fit inside the view, keeping its aspect ratio and leaving
            // bars on the spare sides.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            this.player = player
        }
    }

    DisposableEffect(playerView) {
        onDispose {
            // The player is only detached from the view here, not released.
            playerView.player = null
        }
    }

    // The effect is keyed on the lifecycle owner, so the observer moves to a new owner if the
    // composition's owner changes.
    DisposableEffect(lifecycleOwner) {
        // Forwards the host lifecycle to the player view
        val playerLifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> playerView.onResume()
                Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(playerLifecycleObserver)
        }
    }

    // The factory returns the remembered view, so the same instance is reused. The update block
    // rebinds the current player on every recomposition.
    AndroidView(
        factory = { playerView },
        update = { it.player = player },
        modifier = modifier
    )
}

@Composable
private fun BoxScope.VideoContentForPreview() {
    // This fills the whole content slot, as PlayerView does, so the previews show the same
    // layering.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color.Red),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "動画",
            color = Color.White,
            fontSize = 30.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun PreviewAtomVideoUnloaded() {
    // Initial state: the placeholder covers the hidden content, with no spinner or overlay.
    AtomVideoContent(
        modifier = Modifier.size(400.dp, 300.dp),
        placeHolderAppearance = Image(
            1.0F,
            Ratio(4.0F, 3.0F),
            Image.TrimType.Circumscribed,
            Dp(0.0F),
            VerticalAlignment.Center,
            Image.ErrorContent.NoImage,
            0xFF888888.toInt()
        ),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        isFirstFrameRendered = false,
        isLoading = false,
        hasError = false,
        content = { VideoContentForPreview() },
        onRetry = {}
    )
}

@Preview
@Composable
private fun PreviewAtomVideoUnloadedLodingProgress() {
    // Loading before the first frame: the spinner fades in over the placeholder after its 500 ms
    // delay.
    AtomVideoContent(
        modifier = Modifier.size(400.dp, 300.dp),
        placeHolderAppearance = Image(
            1.0F,
            Ratio(4.0F, 3.0F),
            Image.TrimType.Circumscribed,
            Dp(0.0F),
            VerticalAlignment.Center,
            Image.ErrorContent.NoImage,
            0xFF888888.toInt()
        ),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        isFirstFrameRendered = false,
        isLoading = true,
        hasError = false,
        content = { VideoContentForPreview() },
        onRetry = {}
    )
}

@Preview
@Composable
private fun PreviewAtomVideoUnloadedError() {
    // Error before any frame: the scrim, message and retry button cover the placeholder.
    AtomVideoContent(
        modifier = Modifier.size(400.dp, 300.dp),
        placeHolderAppearance = Image(
            1.0F,
            Ratio(4.0F, 3.0F),
            Image.TrimType.Circumscribed,
            Dp(0.0F),
            VerticalAlignment.Center,
            Image.ErrorContent.NoImage,
            0xFF888888.toInt()
        ),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        isFirstFrameRendered = false,
        isLoading = false,
        hasError = true,
        content = { VideoContentForPreview() },
        onRetry = {}
    )
}

@Preview
@Composable
private fun PreviewAtomVideoLoaded() {
    // Loaded: the content is fully visible and the placeholder has faded out.
    AtomVideoContent(
        modifier = Modifier.size(400.dp, 300.dp),
        placeHolderAppearance = Image(
            1.0F,
            Ratio(4.0F, 3.0F),
            Image.TrimType.Circumscribed,
            Dp(0.0F),
            VerticalAlignment.Center,
            Image.ErrorContent.NoImage,
            0xFF888888.toInt()
        ),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        isFirstFrameRendered = true,
        isLoading = false,
        hasError = false,
        content = { VideoContentForPreview() },
        onRetry = {}
    )
}

@Preview
@Composable
private fun PreviewAtomVideoLoadedLoadingProgress() {
    // Loading after the first frame, as during buffering: the spinner is drawn over the visible
    // content.
    AtomVideoContent(
        modifier = Modifier.size(400.dp, 300.dp),
        placeHolderAppearance = Image(
            1.0F,
            Ratio(4.0F, 3.0F),
            Image.TrimType.Circumscribed,
            Dp(0.0F),
            VerticalAlignment.Center,
            Image.ErrorContent.NoImage,
            0xFF888888.toInt()
        ),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        isFirstFrameRendered = true,
        isLoading = true,
        hasError = false,
        content = { VideoContentForPreview() },
        onRetry = {}
    )
}

@Preview
@Composable
private fun PreviewAtomVideoLoadedError() {
    // Unlike the other previews, the first Image argument here is 0.3F. The error overlay covers
    // already rendered content.
    AtomVideoContent(
        modifier = Modifier.size(400.dp, 300.dp),
        placeHolderAppearance = Image(
            0.3F,
            Ratio(4.0F, 3.0F),
            Image.TrimType.Circumscribed,
            Dp(0.0F),
            VerticalAlignment.Center,
            Image.ErrorContent.NoImage,
            0xFF888888.toInt()
        ),
        placeHolderUri = Uri.parse("http://media.example/image.jpg"),
        isFirstFrameRendered = true,
        isLoading = false,
        hasError = true,
        content = { VideoContentForPreview() },
        onRetry = {}
    )
}

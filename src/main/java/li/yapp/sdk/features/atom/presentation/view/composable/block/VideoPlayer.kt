/*
 * Shows video blocks and video_a item videos, each on an ExoPlayer borrowed from a shared pool and
 * handed back when the composable leaves or its URI or repeat flag changes. rememberExoPlayer
 * keeps the borrowed player in state that starts as null. Each caller draws no video until retain
 * returns, then recomposes with the player. The onActiveChanged modifier turns layout callbacks
 * into on/off visibility changes. A video block ties playWhenReady directly to them, while a
 * video_a item uses them to join or leave its item's mediator.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemLayout
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

/**
 * The outer container carries the block's margin, padding and border. The inner one only paints
 * the item background, corner radius and elevation, with a zero border and empty insets so the
 * video fills it.
 */
@Composable
internal fun VideoPlayer(
    modifier: Modifier,
    blueprint: VideoPlayerBlockViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface
) {
    val videoUri = blueprint.videoUri
    val videoRepeatEnabled = blueprint.appearance.videoRepeatEnabled

    // The player is read through the delegate, so the visibility callback below sees whatever
    // player the state holds when it fires. While the state is still null, the callback does
    // nothing.
    val exoPlayer by rememberExoPlayer(exoPlayerInstancePool, videoUri, videoRepeatEnabled)

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = blueprint.appearance.margin,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation
    ) {
        AtomContainer(
            modifier = Modifier,
            background = blueprint.appearance.itemBackground,
            verticalAlignment = VerticalAlignment.Top,
            border = Border(0, RectDp.EMPTY),
            margin = RectDp.EMPTY,
            padding = RectDp.EMPTY,
            cornerRadius = blueprint.appearance.itemCornerRadius,
            elevation = blueprint.appearance.itemElevation
        ) {
            VideoPlayerBlockComposable(
                modifier = Modifier.onActiveChanged { isActive ->
                    exoPlayer?.playWhenReady = isActive
                },
                blueprint = blueprint,
                player = exoPlayer
            )
        }
    }
}

/**
 * The video of a video_a item, 16:9, over its placeholder image until its first frame. Its player,
 * of the pool, joins the block's mediator in the item's order while the item is in view, and the
 * mediator plays it as the block's play type says.
 */
@Composable
internal fun VideoAItemVideo(
    modifier: Modifier,
    video: VideoItemLayout,
    placeholderUri: Uri,
    exoPlayerInstancePool: ExoPlayerInstancePool
) {
    // Repeat is always off for item videos.
    val exoPlayer by rememberExoPlayer(exoPlayerInstancePool, video.videoUrl, isRepeat = false)
    // The 16:9 box is laid out before the player arrives, so its space is reserved and the height
    // does not change when the video appears.
    Box(modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        val player = exoPlayer
        if (player != null) {
            val mediator = video.mediator
            // Disposed before the pool takes the player back (effects end in reverse order).
            DisposableEffect(player) { onDispose { mediator.removePlayer(player) } }
            // The placeholder appearance is fixed here to the same 16:9 ratio with circumscribed
            // trim, so the placeholder image fills the box the way the video will.
            AtomVideo(
                Modifier.matchParentSize().onActiveChanged { isActive ->
                    if (isActive) {
                        // Each time the item comes into view, the block's play type is copied to
                        // the mediator. Then this player is registered under the item's order, and
                        // then playback is requested. Leaving view only unregisters the player,
                        // and the DisposableEffect above also unregisters it when the player goes.
                        mediator.videoPlayType = video.videoPlayType
                        mediator.addPlayer(video.order, player)
                        mediator.playWhenReady = true
                    } else {
                        mediator.removePlayer(player)
                    }
                },
                player,
                Image(1f, Ratio(16f, 9f), Image.TrimType.Circumscribed, Dp(0f), VerticalAlignment.Center, Image.ErrorContent.NoImage, 0),
                placeholderUri
            )
        }
    }
}

/**
 * Returns the state itself, so callers that read it with by recompose once the pool hands back a
 * player.
 */
@Composable
private fun rememberExoPlayer(
    exoPlayerInstancePool: ExoPlayerInstancePool,
    videoUri: Uri,
    isRepeat: Boolean
): MutableState<ExoPlayer?> {
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val context = LocalContext.current
    // Keyed on the URI and the repeat flag. A change to either cancels this effect and retains a
    // fresh player for the new values.
    LaunchedEffect(videoUri, isRepeat) {
        player.value = exoPlayerInstancePool
            .retain(context, videoUri, isRepeat = isRepeat)
    }
    DisposableEffect(videoUri, isRepeat) {
        // The state is read when disposing, not when the effect started, so the player from the
        // latest retain is the one released. If retain has not returned yet, the value is null and
        // nothing is released. On a key change this runs before the restarted effect stores the
        // new player.
        onDispose {
            player.value?.let {
                exoPlayerInstancePool.release(it)
            }
        }
    }
    return player
}

// Reports whether the element is attached and laid out with a visible height.
private fun Modifier.onActiveChanged(onChanged: (Boolean) -> Unit): Modifier = composed {
    // composed gives each use of the modifier its own remembered flag. The flag starts false, so
    // nothing is reported until the element first shows, and the callback fires only on a change.
    // For example, window heights of 0, 120, 120 and 0 report true once and then false once.
    var isActive by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val active = coordinates.isAttached && coordinates.boundsInWindow().height > 0f
        if (active != isActive) {
            isActive = active
            onChanged(active)
        }
    }
}

/**
 * The video of a video block, in its aspect ratio: once there is a player, the video, which plays
 * while it is in view and the container it scrolls in stands still.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun VideoPlayerBlockComposable(
    modifier: Modifier,
    blueprint: VideoPlayerBlockViewBlueprint,
    player: ExoPlayer?
) {
    // Width over height of the configured ratio. For example, 16 by 9 gives about 1.78, so a box
    // 360dp wide is about 202dp high.
    val ratio = blueprint.appearance.videoAspectRatio.let { it.width / it.height }
    Box(modifier.fillMaxWidth().aspectRatio(ratio)) {
        if (player != null) {
            val activeState = remember { mutableStateOf(false) }
            // The handler is built once around activeState and remembered, so the modifier keeps
            // the same callback across recompositions.
            val onActiveChanged = remember { VideoActiveChangeHandler(activeState) as (Boolean) -> Unit }
            AtomVideo(
                Modifier.fillMaxWidth().aspectRatio(ratio).onActiveChanged(onActiveChanged),
                player,
                blueprint.appearance.placeholder,
                blueprint.placeholderImageUri
            )
            // The effect restarts whenever the visibility state or the scrolling state of the
            // surrounding container changes. Each restart gets the current scroll flag, the player
            // and the visibility state.
            val isScrollInProgress = LocalAtomScrollableContainerState.current.isScrollInProgress
            LaunchedEffect(
                activeState.value,
                isScrollInProgress,
                block = VideoMuteSyncEffect(isScrollInProgress, player, activeState, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}

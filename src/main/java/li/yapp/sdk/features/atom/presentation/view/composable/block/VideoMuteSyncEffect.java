/*
 * Coroutine body that starts or pauses the ExoPlayer when it runs, keyed on the active flag and
 * the scroll state. create copies the captured values into a fresh instance for each launch, and
 * invoke builds that instance and runs invokeSuspend at once, which finishes without suspending.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import androidx.media3.common.Player;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$VideoPlayer$1$1$1$2", f = "VideoPlayer.kt", l = {}, m = "invokeSuspend")
public final class VideoMuteSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    // Captured when the effect is built, so a later scroll change only takes effect when a new
    // effect instance runs.
    public final boolean scrollInProgress;

    public final ExoPlayer player;

    public final MutableState<Boolean> activeState;

    public VideoMuteSyncEffect(boolean scrollInProgress, ExoPlayer player, MutableState<Boolean> activeState, Continuation<? super VideoMuteSyncEffect> continuation) {
        super(2, (Continuation) continuation);
        this.scrollInProgress = scrollInProgress;
        this.player = player;
        this.activeState = activeState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoMuteSyncEffect(this.scrollInProgress, this.player, this.activeState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoMuteSyncEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Unlike the scroll flag, the active flag is read from state when the body runs rather
        // than captured.
        boolean active = this.activeState.getValue().booleanValue();
        Player player = this.player;
        // Play only while the video is active and the container is not scrolling
        if (active && !this.scrollInProgress) {
            // Playback state 1 is Player.STATE_IDLE, and an idle player must be prepared before it
            // can play, so prepare() runs only in that state.
            if (player.getPlaybackState() == 1) {
                player.prepare();
            }
            player.setPlayWhenReady(true);
        } else {
            player.setPlayWhenReady(false);
        }
        return Unit.INSTANCE;
    }
}

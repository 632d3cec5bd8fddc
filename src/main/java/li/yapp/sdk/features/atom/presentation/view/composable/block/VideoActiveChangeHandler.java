/*
 * Callback that writes each reported active flag into activeState. VideoPlayerBlockComposable
 * caches one instance through the composer and reads the same state to drive playback in
 * VideoMuteSyncEffect.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;

public final class VideoActiveChangeHandler extends Lambda implements Function1 {

    public final MutableState<Boolean> activeState;

    public VideoActiveChangeHandler(MutableState<Boolean> activeState) {
        super(1);
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean active = ((Boolean) value).booleanValue();
        this.activeState.setValue(active);
        return Unit.INSTANCE;
    }
}

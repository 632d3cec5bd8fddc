/*
 * Composable block that lays out a box sized by the blueprint's video aspect ratio and, once
 * playerState holds a player, shows an AtomVideo inside it. VideoActiveChangeHandler updates an
 * active flag kept by the composer through the video's modifier. That flag, together with the
 * container's scroll state from a composition local, is handed to an effect that runs
 * VideoMuteSyncEffect to start or pause playback. While playerState is null, only the empty box is
 * emitted.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import a1.ComposeStates;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.LayoutNodeFactory;

import androidx.collection.ComposeUtils;

import androidx.fragment.app.ComposeHelper;

import b0.Updater;

import com.google.android.gms.internal.vision.ComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.Applier;
import l1.Composer;
import l1.CompositionLocalMap;
import l1.EffectsKt;
import l1.MutableState;
import l1.SkippableUpdater;

import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

import r2.MaterializerKt;
import r2.MeasurePolicy;

import t1.Materializer;

import t2.ComposeUiNode;

import w5.ExoPlayer;

import wl.ComposableFunction3;

import xl.Intrinsics;
import xl.Lambda;

import y0.AtomContainerScope;
import y0.BoxKt;

import y1.Alignment;
import y1.Modifier;

public final class VideoPlayerBlockComposable extends Lambda implements ComposableFunction3 {

    public final VideoPlayerBlockViewBlueprint blueprint;

    /**
     * Read through a VideoPlayerKt accessor on each invoke, so the video appears only after the
     * state holds a player.
     */
    public final MutableState<ExoPlayer> playerState;

    public VideoPlayerBlockComposable(VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint, MutableState<ExoPlayer> mutableState) {
        super(3);
        this.blueprint = videoPlayerBlockViewBlueprint;
        this.playerState = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        AtomContainerScope atomContainerScope = (AtomContainerScope) o;
        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();
        Intrinsics.f(atomContainerScope, "$this$AtomContainer");
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i & 81) == 16 && composer.r()) {
            composer.w();
        } else {
            Modifier.Companion modifier = Modifier.Companion.b;
            Modifier fillModifier = SizeKt.f(modifier);
            final VideoPlayerBlockViewBlueprint videoPlayerBlockViewBlueprint = this.blueprint;
            // Only getWidthRatio() is passed as the aspect ratio, applied to the modifier returned
            // by SizeKt.f.
            Modifier boxModifier = AspectRatioKt.a(fillModifier, videoPlayerBlockViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
            composer.e(733328855);
            MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, false, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.B();
            CompositionLocalMap localMap = composer.y();
            ComposeUiNode.W.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeUiNode.Companion.b_5;
            Materializer materializer = MaterializerKt.b(boxModifier);
            // If composer.t() is not an Applier, layout stops here: ComposablesKt.s() runs, then
            // throw null raises a NullPointerException.
            if (!(composer.t() instanceof Applier)) {
                ComposablesKt.s();
                throw null;
            }
            composer.q();
            // composer.k() decides the branch: when true the box node is created with
            // layoutNodeFactory, otherwise composer.z() is called instead.
            if (composer.k()) {
                composer.u(layoutNodeFactory);
            } else {
                composer.z();
            }
            Updater.D(composer, measurePolicy, ComposeUiNode.Companion.e);
            Updater.D(composer, localMap, ComposeUiNode.Companion.d_4);
            ComposeUiNode.Companion.SetCompositeKeyHash setCompositeKeyHash = ComposeUiNode.Companion.f;
            // The key hash is written only when composer.k() is true or the stored value differs
            // from compositeKeyHash, which avoids a write when it is unchanged.
            if (composer.k() || !Intrinsics.a(composer.f(), Integer.valueOf(compositeKeyHash))) {
                ComposeUtils.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeHelper.i(0, materializer, new SkippableUpdater<>(composer), composer, 2058660585);
            // The player is read after the box is set up, so the box is emitted whether or not a
            // player exists.
            final ExoPlayer player = VideoPlayerKt._access$VideoPlayer$lambda$0(this.playerState);
            composer.e(1528396660);
            if (player != null) {
                composer.e(-105070375);
                Object f = composer.f();
                Composer.Companion.ComposerEmpty empty = Composer.Companion.a;
                // The active flag starts as false and is created only when composer.f() returns
                // Composer.Companion.a, so later invokes reuse the same MutableState and it keeps
                // its value.
                if (f == empty) {
                    f = ComposeStates.C(Boolean.FALSE);
                    composer.A(f);
                }
                final MutableState mutableState = (MutableState) f;
                composer.E();
                Modifier videoModifier = AspectRatioKt.a(SizeKt.f(modifier), videoPlayerBlockViewBlueprint.getAppearance().getVideoAspectRatio().getWidthRatio());
                composer.e(-105070058);
                Object f2 = composer.f();
                if (f2 == empty) {
                    // Cached the same way, so AtomVideo's modifier gets a single handler instance
                    // bound to that flag.
                    f2 = new VideoActiveChangeHandler(mutableState);
                    composer.A(f2);
                }
                Function1 onActiveChanged = (Function1) f2;
                composer.E();
                AtomVideoKt.AtomVideo(VideoPlayerKt._access$onActiveChanged(videoModifier, onActiveChanged), player, videoPlayerBlockViewBlueprint.getAppearance().getPlaceholder(), videoPlayerBlockViewBlueprint.getPlaceholderImageUri(), composer, 4160);
                videoPlayerBlockViewBlueprint.getAppearance().getFullScreenButtonHidden();
                videoPlayerBlockViewBlueprint.getAppearance().getSoundButtonHidden();
                // The scroll flag comes from the nearest AtomScrollableContainerState composition
                // local and is read on every invoke.
                final boolean isScrollInProgress = ((AtomScrollableContainerState) composer.consume(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState())).isScrollInProgress();
                // The active and scroll flags go to EffectsKt.c together with a new
                // VideoMuteSyncEffect that captures this scroll value and the shared active state.
                EffectsKt.c(((Boolean) mutableState.getValue()).booleanValue(), isScrollInProgress, new VideoMuteSyncEffect(isScrollInProgress, player, mutableState, null), composer);
            }
            composer.E();
            composer.E();
            composer.F();
            composer.E();
            composer.E();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Each call returns a new VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1 built from
 * the player state and the ExoPlayerInstancePool given to the constructor. The scope argument is
 * only cast and passed to xl.k.f.
 */
package app.atom.block;

import kotlin.jvm.functions.Function1;

import l1.i1_2;
import l1.j0_2;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1;

public final class ExoPlayerDisposeLambda extends xl.m_2 implements Function1 {
    /**
     * Player state, handed on unchanged to each returned object.
     */
    public final i1_2<w5.m_2> $playerState;
    public final ExoPlayerInstancePool $pool;

    public ExoPlayerDisposeLambda(i1_2<w5.m_2> playerState, ExoPlayerInstancePool exoPlayerInstancePool) {
        super(1);
        this.$playerState = playerState;
        this.$pool = exoPlayerInstancePool;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        xl.k.f((j0_2) disposableEffectScope, "$this$DisposableEffect");
        return new VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1(this.$playerState, this.$pool);
    }
}

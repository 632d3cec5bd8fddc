/*
 * Zero-argument factory for the horizontal scroll's container state. Every call returns a new
 * HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1 built from the outer
 * AtomScrollableContainerState, the horizontal scroll state and boundsState. No instance is reused
 * between calls.
 */
package app.atom.block;

import kotlin.jvm.functions.Function0;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

import z0.i0_2;

public final class ScrollableStateFactoryLambda extends xl.m_2 implements Function0 {
    public final i1_2<d2.d_2> $boundsState;
    public final AtomScrollableContainerState $scrollableState;
    public final i0_2 $xScrollState;

    public ScrollableStateFactoryLambda(AtomScrollableContainerState atomScrollableContainerState,
                                 i0_2 scrollState,
                                 i1_2<d2.d_2> boundsState) {
        super(0);
        this.$scrollableState = atomScrollableContainerState;
        this.$xScrollState = scrollState;
        this.$boundsState = boundsState;
    }

    @Override
    public final Object invoke() {
        return new HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1(this.$scrollableState, this.$xScrollState, this.$boundsState);
    }
}

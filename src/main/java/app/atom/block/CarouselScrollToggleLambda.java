package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import po.f0_2;

import xl.m_2;

/**
 * Hides the indicator state, then launches a backward scroll in the scope.
 */
public final class CarouselScrollToggleLambda extends m_2 implements Function0 {
    public final f0_2 scope;
    public final i1_2<Boolean> visibleState;
    public final i1_2<PagerScroller> scrollerState;

    public CarouselScrollToggleLambda(f0_2 scope, i1_2<Boolean> visibleState, i1_2<PagerScroller> scrollerState) {
        super(0);
        this.scope = scope;
        this.visibleState = visibleState;
        this.scrollerState = scrollerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CarouselKt._access$InnerCarousel$lambda$11(this.visibleState, false);
        // The scroll runs asynchronously, so the state is set to false before the scroll has run.
        po.e_2.b(this.scope, null, 0, new PrevScrollContinuation(this.scrollerState, null), 3);
        return Unit.a;
    }
}

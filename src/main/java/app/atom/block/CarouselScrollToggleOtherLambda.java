/*
 * Steps a carousel forward one page. It passes false to setInnerCarouselAutoScroll for
 * visibleState, then launches a next-page scroll in the given coroutine scope with a new
 * NextScrollContinuation built on scrollerState.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Lambda;

public final class CarouselScrollToggleOtherLambda extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final MutableState<Boolean> visibleState;
    public final MutableState<PagerScroller> scrollerState;

    public CarouselScrollToggleOtherLambda(CoroutineScope scope, MutableState<Boolean> visibleState, MutableState<PagerScroller> scrollerState) {
        super(0);
        this.scope = scope;
        this.visibleState = visibleState;
        this.scrollerState = scrollerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Auto-scroll is switched off before the scroll is launched, and this code never switches
        // it back on.
        CarouselKt.setInnerCarouselAutoScroll(this.visibleState, false);
        // A new continuation is created per call, so repeated invocations each launch their own
        // scroll.
        CarouselKt.launchNextScroll(this.scope, new NextScrollContinuation(this.scrollerState));
        return Unit.INSTANCE;
    }
}

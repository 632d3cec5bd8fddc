/*
 * Builds a fresh PagerScroller each time it receives a packed size. It stores the size in
 * sizeState, derives an item width, spacing and transition time from the width and the blueprint,
 * and writes the new scroller into scrollerState through a CarouselKt helper.
 */
package app.atom.block;

import c1.h0_2;
import c1.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.g1_2;
import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import xl.m_2;

public final class CarouselPagerScrollLambda extends m_2 implements Function1 {
    public final h0_2 coroutineScope;
    public final CarouselBlockViewBlueprint.Content content;
    public final float spacing;
    public final CarouselBlockViewBlueprint blueprint;
    public final g1_2 sizeState;
    public final i1_2<PagerScroller> scrollerState;

    public CarouselPagerScrollLambda(i0_2 coroutineScope, CarouselBlockViewBlueprint.Content content, float spacing, CarouselBlockViewBlueprint blueprint, g1_2 sizeState, i1_2 scrollerState) {
        super(1);
        this.coroutineScope = coroutineScope;
        this.content = content;
        this.spacing = spacing;
        this.blueprint = blueprint;
        this.sizeState = sizeState;
        this.scrollerState = scrollerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is an m3.l_2 whose field a holds both dimensions packed into one long.
        long packedSize = ((m3.l_2) obj).a;
        CarouselKt._access$InnerCarousel$lambda$24$lambda$17(this.sizeState, m3.l_2.b(packedSize));
        // the upper 32 bits of the packed size hold the width
        float width = (int) (packedSize >> 32);
        // Item width and spacing are both fractions of the width. For example, a width of 1000
        // with item fraction 0.8 and spacing 0.05 gives 800 and 50.
        float itemWidthFraction = this.content.getItemWidthFraction() * width;
        float scaledSpacing = width * this.spacing;
        // The value is multiplied by 1000 and truncated toward zero, so 0.25 becomes 250 and
        // 0.0004 becomes 0.
        int transitionDuration = (int) (this.blueprint.getAnimationSettings().getTransitionDuration() * 1000);
        // A new scroller replaces the stored one on every call, and the earlier instance is not
        // reused.
        CarouselKt._access$InnerCarousel$lambda$5(this.scrollerState, new PagerScroller(this.coroutineScope, itemWidthFraction, scaledSpacing, transitionDuration));
        return Unit.INSTANCE;
    }
}

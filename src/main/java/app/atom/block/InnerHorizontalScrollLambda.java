/*
 * Builds the horizontally scrolling row for a HorizontalScrollBlockViewBlueprint. It starts a
 * modifier from tg_2.m with the scroll fraction, adds vertical padding from the content, and
 * attaches a HorizontalScrollSizeLambda that writes into boundsState. It then passes that
 * modifier, the horizontal scroll state and a HorizontalScrollRowLambda to z0.a_2.b. Both
 * callbacks are kept between calls. The size callback is built once. The row callback is rebuilt
 * whenever content, blueprint or content slot differ, and it receives visibleState.
 */
package app.atom.block;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.ui.layout.b_2;

import app.codec.tg_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.i1_2;
import l1.m3_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import z0.i0_2;

public final class InnerHorizontalScrollLambda extends xl.m_2 implements Function2 {
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> $contentSlot;
    public final HorizontalScrollBlockViewBlueprint $this_InnerHorizontalScroll;
    public final i1_2<d2.d_2> $boundsState;
    /**
     * Read through HorizontalScrollKt._access$InnerHorizontalScroll$lambda$4 to build the base
     * modifier.
     */
    public final m3_2<Float> $scrollFraction;
    public final i1_2<Boolean> $visibleState;
    public final i0_2 $xScrollState;

    public InnerHorizontalScrollLambda(HorizontalScrollBlockViewBlueprint.Content content, i0_2 scrollState,
                                HorizontalScrollBlockViewBlueprint blueprint,
                                wl.o_2<? super ViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> contentSlot,
                                m3_2<Float> scrollFraction,
                                i1_2<d2.d_2> boundsState,
                                i1_2<Boolean> visibleState) {
        super(2);
        this.$content = content;
        this.$xScrollState = scrollState;
        this.$this_InnerHorizontalScroll = blueprint;
        this.$contentSlot = (wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) contentSlot;
        this.$scrollFraction = scrollFraction;
        this.$boundsState = boundsState;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l1.j_2 composer = (l1.j_2) composerArg;
        // Nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.r()) {
            // This path returns right after w(), so no modifier or callback is built or stored.
            composer.w();
            return Unit.INSTANCE;
        }
        y1.f_2 modifier = tg_2.m(h_2.f(y1.f_2.a_2.b), HorizontalScrollKt._access$InnerHorizontalScroll$lambda$4(this.$scrollFraction));
        HorizontalScrollBlockViewBlueprint.Content content = this.$content;
        float zeroPadding = 0.0F;
        // The first and third values passed are zero. The second and fourth are the content's top
        // and bottom padding converted by Dp.getComposeDp, so top 8 and bottom 12 give 0, 8, 0,
        // 12.
        y1.f_2 paddedModifier = androidx.compose.foundation.layout.f_2.h(modifier, zeroPadding, Dp.getComposeDp_D9Ej5fM(content.getPadding().getTop_La96OBg()), zeroPadding, Dp.getComposeDp_D9Ej5fM(content.getPadding().getBottom_La96OBg()), 5);
        composer.e(-1731608341);
        Object cachedSizeCallback = composer.f();
        Object empty = l1.j_2.a_2.a;
        Object sizeCallback = cachedSizeCallback;
        // The size callback depends only on boundsState and is built only when f() returns the
        // marker l1.j_2.a_2.a. It is then passed to A, and any other value from f() is reused as
        // the callback.
        if (cachedSizeCallback == empty) {
            HorizontalScrollSizeLambda horizontalScrollSizeLambda = new HorizontalScrollSizeLambda(this.$boundsState);
            composer.A(horizontalScrollSizeLambda);
            sizeCallback = horizontalScrollSizeLambda;
        }
        Function1 lambda = (Function1) sizeCallback;

        composer.E();
        y1.f_2 measuredModifier = b_2.a(paddedModifier, lambda);
        i0_2 scrollState = this.$xScrollState;
        composer.e(-1731608220);
        // The row content is rebuilt when any of its inputs changes
        boolean inputsChanged = composer.G(this.$content) | composer.G(this.$this_InnerHorizontalScroll) | composer.j(this.$contentSlot);
        Object cachedRowContent = composer.f();
        Object rowContent = cachedRowContent;
        // A new row callback is made when an input changed or when nothing is stored yet. The
        // checks are joined with | rather than ||, so G, G and j are each called every time.
        if (inputsChanged || cachedRowContent == empty) {
            HorizontalScrollRowLambda horizontalScrollRowLambda = new HorizontalScrollRowLambda(this.$content, this.$this_InnerHorizontalScroll, this.$contentSlot, this.$visibleState);
            composer.A(horizontalScrollRowLambda);
            rowContent = horizontalScrollRowLambda;
        }
        Function1 lambda2 = (Function1) rowContent;

        composer.E();
        // The row callback is the content argument; the scroll state comes from the constructor,
        // so the scroll position is held outside this callback.
        z0.a_2.b(measuredModifier, scrollState, null, false, null, null, null, false, lambda2, composer, 0, 252);
        return Unit.INSTANCE;
    }
}

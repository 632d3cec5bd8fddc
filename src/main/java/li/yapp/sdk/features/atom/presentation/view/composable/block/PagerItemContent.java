/*
 * Renders one page of a horizontal pager. It asks pageProvider for the blueprint at the page
 * index, builds a modifier, optionally adds a graphics-layer transformation that scales the page
 * by its distance from the current page, and passes the blueprint and modifier to the content
 * slot. The composer keeps the transformation object, which is rebuilt only when the pager state
 * or the page index changed.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import c1.PagerScope;
import c1.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import wl.ContentSlot;

import xl.Intrinsics;
import xl.Lambda;

import l1.Composer;

import y1.Modifier;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

public final class PagerItemContent extends Lambda implements ContentSlot {

    public final ContentSlot<ViewBlueprint, Modifier, Composer, Integer, Unit> content;

    /**
     * Maps a page index to the blueprint shown on that page; it is called once per invoke, before
     * any modifier work.
     */
    public final Function1<Integer, ViewBlueprint> pageProvider;

    /**
     * When false, the modifier is used without a graphics-layer transformation and pagerState is
     * never read.
     */
    public final boolean applyPageTransform;

    public final PagerState pagerState;

    public PagerItemContent(ContentSlot<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> contentSlot, Function1<? super Integer, ? extends ViewBlueprint> function1, boolean z, PagerState pagerState) {
        super(4);
        this.content = (ContentSlot<ViewBlueprint, Modifier, Composer, Integer, Unit>) contentSlot;
        this.pageProvider = (Function1<Integer, ViewBlueprint>) function1;
        this.applyPageTransform = z;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        PagerScope pagerScope = (PagerScope) o1;
        int i = ((Number) o2).intValue();
        Composer composer = (Composer) o3;
        int i2 = ((Number) o4).intValue();
        Intrinsics.f(pagerScope, "$this$HorizontalPager");
        ViewBlueprint pageBlueprint = this.pageProvider.invoke(i);
        composer.e(-1267195273);
        Modifier modifier = SizeKt.t(SizeKt.f(Modifier.Companion.b));
        composer.e(-1267195239);
        if (this.applyPageTransform) {
            composer.e(2062860606);
            PagerState pagerState = this.pagerState;
            boolean stateChanged = composer.G(pagerState);
            // Recreate the transformation when the pager state or the page index changed
            boolean invalid = ((i2 & 112 ^ 48) > 32 && composer.h(i) || (i2 & 48) == 32) | stateChanged;
            Object f = composer.f();
            // A new PagerPageTransformation is created only when the inputs changed or
            // composer.f() returned Composer.Companion.a; otherwise the object already returned by
            // composer.f() is reused, so the lambda is not rebuilt on every recomposition.
            if (invalid || f == Composer.Companion.a) {
                f = new PagerPageTransformation(pagerState, i);
                composer.A(f);
            }
            Function1 transformation = (Function1) f;
            composer.E();
            modifier = GraphicsLayerModifierKt.a(modifier, transformation);
        }
        composer.E();
        composer.E();
        // The slot always receives the page blueprint; the modifier carries the scaling only when
        // applyPageTransform is true.
        this.content.invoke(pageBlueprint, modifier, composer, 0);
        return Unit.INSTANCE;
    }
}

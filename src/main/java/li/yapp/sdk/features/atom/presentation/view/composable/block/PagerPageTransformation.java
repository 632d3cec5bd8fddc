/*
 * Graphics-layer block that scales one pager page uniformly. The page is full size when it is the
 * settled current page and shrinks as the pager's scroll position moves away from it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagerPageTransformation extends Lambda implements Function1 {

    public final PagerState pagerState;

    public final int pageIndex;

    public PagerPageTransformation(PagerState pagerState, int pageIndex) {
        super(1);
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object receiver) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) receiver;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        PagerState pagerState = this.pagerState;
        // For example, with current page 2 and pageIndex 3, pageDistance is -1.
        float pageDistance = pagerState.getCurrentPage() - this.pageIndex;
        // Scale pages down to 0.8 as they move away from the center
        float scale = MathHelpersKt.lerp(0.8f, 1.0f, 1.0f - RangesKt.coerceIn(Math.abs(pagerState.getCurrentPageOffsetFraction() + pageDistance), 0.0f, 1.0f));
        graphicsLayerScope.setScaleX(scale);
        graphicsLayerScope.setScaleY(scale);
        return Unit.INSTANCE;
    }
}

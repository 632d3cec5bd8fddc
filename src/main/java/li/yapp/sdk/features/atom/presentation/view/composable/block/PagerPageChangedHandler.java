/*
 * Callback that receives the pager's layout coordinates. It stores a Rect2 derived from them in
 * pageInfoState and the width in pageWidthState, both through CarouselKt accessors, so composables
 * that read those states see the latest layout.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.MutableIntState;
import l1.MutableState;

import r2.LayoutCoordinates;

import a6.CoordinateMapper;

import d2.Rect2;

import xl.Intrinsics;
import xl.Lambda;

public final class PagerPageChangedHandler extends Lambda implements Function1 {

    public final MutableState<Rect2> pageInfoState;

    public final MutableIntState pageWidthState;

    public PagerPageChangedHandler(MutableState<Rect2> mutableState, MutableIntState mutableIntState) {
        super(1);
        this.pageInfoState = mutableState;
        this.pageWidthState = mutableIntState;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) o;
        Intrinsics.f(layoutCoordinates, "it");
        Rect2 bounds = CoordinateMapper.f(layoutCoordinates);
        CarouselKt._access$Pager$lambda$28(this.pageInfoState, bounds);
        // The packed size keeps the width in its upper 32 bits
        int width = (int) (layoutCoordinates.b() >> 32);
        CarouselKt._access$Pager$lambda$31(this.pageWidthState, width);
        return Unit.INSTANCE;
    }
}

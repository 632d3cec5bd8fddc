/*
 * Callback that computes bounds from the given r2.o_2 with a6.j_2.f and hands $sizeState and the
 * bounds to DradeZaKt._access$DradeZaContents$lambda$8. DradeZaLayout attaches it to the
 * scrollable modifier.
 */
package dradeza;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt;

import r2.o_2;

public final class SpaceSizeCapture extends xl.m_2 implements Function1 {
    public final i1_2<d2.d_2> $sizeState;

    public SpaceSizeCapture(i1_2<d2.d_2> $sizeState) {
        super(1);
        this.$sizeState = $sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        o_2 layoutCoordinates = (o_2) p0;
        d2.d_2 bounds = a6.j_2.f(layoutCoordinates);
        DradeZaKt._access$DradeZaContents$lambda$8(this.$sizeState, bounds);
        return Unit.INSTANCE;
    }
}

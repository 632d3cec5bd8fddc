/*
 * Callback that computes bounds from the given r2.o_2 with a6.j_2.d and writes them into
 * $sizeState, replacing the previous value on every call.
 */
package dradeza;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import r2.o_2;

public final class LayoutSizeCapture extends xl.m_2 implements Function1 {
    public final i1_2<d2.d_2> $sizeState;

    public LayoutSizeCapture(i1_2<d2.d_2> $sizeState) {
        super(1);
        this.$sizeState = $sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        o_2 layoutCoordinates = (o_2) p0;
        // SpaceSizeCapture differs here: it uses a6.j_2.f and stores through a DradeZaKt accessor.
        d2.d_2 bounds = a6.j_2.d(layoutCoordinates);
        this.$sizeState.setValue(bounds);
        return Unit.INSTANCE;
    }
}

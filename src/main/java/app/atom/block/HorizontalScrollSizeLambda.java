/*
 * Receives r2.o_2 layout coordinates and stores the value that a6.j_2.f returns for them in
 * sizeState, through a HorizontalScrollKt helper.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import xl.k;
import xl.m_2;

public final class HorizontalScrollSizeLambda extends m_2 implements Function1 {
    public final i1_2<d2.d_2> sizeState;

    public HorizontalScrollSizeLambda(i1_2<d2.d_2> sizeState) {
        super(1);
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        r2.o_2 layoutCoordinates = (r2.o_2) obj;
        k.f(layoutCoordinates, "it");
        // The value is handed over again on every invocation, and nothing here compares it with
        // the previous one.
        HorizontalScrollKt._access$InnerHorizontalScroll$lambda$7(this.sizeState, a6.j_2.f(layoutCoordinates));
        return Unit.INSTANCE;
    }
}

/*
 * Sets visibleState to true through a HorizontalScrollKt helper whenever it is invoked with r2.o_2
 * coordinates.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import xl.k;
import xl.m_2;

public final class HorizontalScrollVisibleLambda extends m_2 implements Function1 {
    public final i1_2<Boolean> visibleState;

    public HorizontalScrollVisibleLambda(i1_2<Boolean> visibleState) {
        super(1);
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        k.f((r2.o_2) obj, "it");
        // The flag is set to true whatever the coordinates hold, and this code never sets it back
        // to false.
        HorizontalScrollKt._access$InnerHorizontalScroll$lambda$3(this.visibleState, true);
        return Unit.INSTANCE;
    }
}

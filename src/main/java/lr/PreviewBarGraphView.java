/*
 * Unit-returning two-argument function that forwards its first argument, cast to j_2, and the
 * stored $$changed value to BarGraphKt._access$PreviewGraphView.
 */
package lr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import aj.a_2;
import xl.m_2;

import li.yapp.sdk.features.healthcare.presentation.view.composable.BarGraphKt;

public final class PreviewBarGraphView extends m_2 implements Function2 {
    public final int $$changed;

    public PreviewBarGraphView(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // ORing with 1 sets the lowest bit before a_2.y: 4 becomes 5, 5 stays 5.
        BarGraphKt._access$PreviewGraphView(composer, a_2.y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

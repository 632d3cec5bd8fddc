/*
 * Two-argument function that casts its first argument to j_2 and calls
 * PeriodSegmentedButtonsKt._access$PreviewPeriodSegmentedButtons_Month with it and the stored
 * $$changed value, returning Unit.
 */
package lr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import aj.a_2;
import xl.m_2;

import li.yapp.sdk.features.healthcare.presentation.view.composable.PeriodSegmentedButtonsKt;

public final class PreviewPeriodSegmentedButtonsMonth extends m_2 implements Function2 {
    public final int $$changed;

    public PreviewPeriodSegmentedButtonsMonth(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before a_2.y sees the value: 14 becomes 15, and 15 stays 15.
        PeriodSegmentedButtonsKt._access$PreviewPeriodSegmentedButtons_Month(composer, a_2.y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that casts its first argument to j_2 and calls
 * TargetStepViewKt._access$PreviewTargetStepViewCompleted with it and the stored $$changed value,
 * returning Unit.
 */
package lr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import aj.a_2;
import xl.m_2;

import li.yapp.sdk.features.healthcare.presentation.view.composable.TargetStepViewKt;

public final class PreviewTargetStepViewCompleted extends m_2 implements Function2 {
    public final int $$changed;

    public PreviewTargetStepViewCompleted(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // ORing with 1 sets the lowest bit: 22 becomes 23, and 23 stays 23.
        TargetStepViewKt._access$PreviewTargetStepViewCompleted(composer, a_2.y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

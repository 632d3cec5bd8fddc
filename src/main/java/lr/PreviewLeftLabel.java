/*
 * Two-argument function that casts its first argument to j_2 and calls
 * LeftLabelKt._access$LeftLabelPreview with it and the stored $$changed value, returning Unit.
 */
package lr;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import aj.a_2;
import xl.m_2;

import li.yapp.sdk.features.healthcare.presentation.view.composable.LeftLabelKt;

public final class PreviewLeftLabel extends m_2 implements Function2 {
    public final int $$changed;

    public PreviewLeftLabel(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is always on in the value passed: 4 becomes 5.
        LeftLabelKt._access$LeftLabelPreview(composer, a_2.y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

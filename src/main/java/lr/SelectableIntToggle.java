/*
 * Toggles a nullable selected integer kept in the i1_2 passed at construction. invoke reads the
 * current value through one BarGraphKt accessor, works out the new selection and writes it back
 * through another.
 */
package lr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import xl.m_2;

import li.yapp.sdk.features.healthcare.presentation.view.composable.BarGraphKt;

public final class SelectableIntToggle extends m_2 implements Function1 {
    public final i1_2<Integer> $state;

    public SelectableIntToggle(i1_2<Integer> mutableState) {
        super(1);
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // A Long or Double argument is narrowed by intValue, and a non-Number argument throws
        // ClassCastException.
        int i = ((Number) value).intValue();
        i1_2<Integer> mutableState = this.$state;
        Integer selectedId = BarGraphKt._access$PreviewGraphView$lambda$29(mutableState);
        // Selecting the already selected value clears the selection.
        if (selectedId == null || selectedId.intValue() != i) {
            selectedId = Integer.valueOf(i);
        } else {
            selectedId = null;
        }
        // With 3 stored, input 3 writes null and input 5 writes 5; with null stored, input 5
        // writes 5.
        BarGraphKt._access$PreviewGraphView$lambda$30(mutableState, selectedId);
        return Unit.INSTANCE;
    }
}

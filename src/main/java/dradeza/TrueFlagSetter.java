/*
 * Callback that ignores its argument and sets $hasLayoutState to true. ContentSizeModifier
 * attaches it so that ContentSizeChangeHandler only starts reporting size changes after this has
 * run.
 */
package dradeza;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

public final class TrueFlagSetter extends xl.m_2 implements Function1 {
    public final i1_2<Boolean> $hasLayoutState;

    public TrueFlagSetter(i1_2<Boolean> $hasLayoutState) {
        super(1);
        this.$hasLayoutState = $hasLayoutState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        this.$hasLayoutState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

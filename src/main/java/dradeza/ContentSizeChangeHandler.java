/*
 * Handles a newly reported size value. When the flag holder is true and the value differs from the
 * stored one, it calls the callback with the blueprint, the previous size and the current size. It
 * then stores the current size on every call.
 */
package dradeza;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import wl.n_2;

public final class ContentSizeChangeHandler extends xl.m_2 implements Function1 {
    public final ViewBlueprint $blueprint;
    public final i1_2<Boolean> $hasPreviousState;
    public final i1_2<m3.l_2> $lastSizeState;
    public final n_2<ViewBlueprint, m3.l_2, m3.l_2, Unit> $onSizeChanged;

    public ContentSizeChangeHandler(n_2<? super ViewBlueprint, ? super m3.l_2, ? super m3.l_2, Unit> $onSizeChanged,
            ViewBlueprint $blueprint, i1_2<Boolean> $hasPreviousState, i1_2<m3.l_2> $lastSizeState) {
        super(1);
        this.$onSizeChanged = (n_2<ViewBlueprint, m3.l_2, m3.l_2, Unit>) $onSizeChanged;
        this.$blueprint = $blueprint;
        this.$hasPreviousState = $hasPreviousState;
        this.$lastSizeState = $lastSizeState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pCurrent) {
        long currentSize = ((m3.l_2) pCurrent).a;
        // While the flag is false, no callback fires, but the size is still recorded below. The
        // first change after the flag turns true is therefore compared against the latest recorded
        // size, not the initial one.
        if (this.$hasPreviousState.getValue().booleanValue()) {
            i1_2<m3.l_2> lastSizeState = this.$lastSizeState;
            if (!m3.l_2.a(currentSize, lastSizeState.getValue().a)) {
                long previousSize = lastSizeState.getValue().a;
                this.$onSizeChanged.invoke(this.$blueprint, new m3.l_2(previousSize), new m3.l_2(currentSize));
            }
        }
        // This runs whether or not a change was reported, so the next call compares against this
        // value.
        this.$lastSizeState.setValue(new m3.l_2(currentSize));
        return Unit.INSTANCE;
    }
}

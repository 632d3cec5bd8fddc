/*
 * Zero-argument factory that builds a DradeZaKt$DradeZaContents$atomScrollableContainerState$2$1$1
 * from the stored DradeZaState and size holder. Each invoke returns a new instance bound to those
 * same two objects.
 */
package dradeza;

import kotlin.jvm.functions.Function0;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt$DradeZaContents$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

public final class ScrollableContainerStateFactory extends xl.m_2 implements Function0 {
    public final i1_2<d2.d_2> $sizeState;
    public final DradeZaState $state;

    public ScrollableContainerStateFactory(DradeZaState dradeZaState, i1_2<d2.d_2> mutableState) {
        super(0);
        this.$state = dradeZaState;
        this.$sizeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DradeZaKt$DradeZaContents$atomScrollableContainerState$2$1$1(this.$state, this.$sizeState);
    }
}

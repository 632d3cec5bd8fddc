/*
 * Decides, on each call with an r2.o_2, whether that item lies mostly inside the scrollable
 * container's window bounds, and reports only changes. VisibilityReportingModifier builds it with
 * a stored visible flag and hands it to b_2.a. The flag keeps the last reported result, so
 * repeated calls with the same answer stay silent.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

public final class ContainerVisibilityLambda extends xl.m_2 implements Function1 {
    public final AtomScrollableContainerState $containerState;
    public final Function1<Boolean, Unit> $onVisibilityChanged;
    public final i1_2<Boolean> $visibleState;

    public ContainerVisibilityLambda(AtomScrollableContainerState atomScrollableContainerState, Function1<? super Boolean, Unit> onVisibilityChanged, i1_2<Boolean> visibleState) {
        super(1);
        this.$containerState = atomScrollableContainerState;
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object arg) {
        r2.o_2 it = (r2.o_2) arg;
        xl.k.f(it, "it");
        d2.d_2 containerBounds = this.$containerState.getContainerBoundsInWindow();
        boolean isVisible = false;
        // When it.z() is false, the bounds check is skipped and isVisible stays false.
        if (it.z()) {
            d2.d_2 localBounds = a6.j_2.f(it).b(containerBounds);

            // Visible when at least 70% of the height lies inside the container
            if (localBounds.d - localBounds.b >= m3.l_2.b(it.b()) * 0.7) {
                // Example: if m3.l_2.b(it.b()) yields 200, then d minus b of localBounds must be
                // at least 140; 139 leaves isVisible false.
                isVisible = true;
            }
        }

        // The callback runs before the new value is stored, and only on a difference, so a flag
        // that starts false reports nothing until the first visible result.
        if (this.$visibleState.getValue().booleanValue() != isVisible) {
            this.$onVisibilityChanged.invoke(isVisible);
            this.$visibleState.setValue(isVisible);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a modifier so that its item reports visibility changes to onVisibilityChanged. Each call
 * fetches a stored visible flag, creating one from Boolean.FALSE when the stored value is the
 * marker l1.j_2.a_2.a. It reads the container state from getLocalAtomScrollableContainerState()
 * through n. It returns b_2.a applied to the modifier and a ContainerVisibilityLambda built from
 * both.
 */
package app.atom.block;

import androidx.compose.ui.layout.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerStateKt;

public final class VisibilityReportingModifier extends xl.m_2 implements wl.n_2 {
    public final Function1<Boolean, Unit> $onVisibilityChanged;

    public VisibilityReportingModifier(Function1<? super Boolean, Unit> onVisibilityChanged) {
        super(3);
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        y1.f_2 modifier = (y1.f_2) modifierArg;
        l1.j_2 composer = (l1.j_2) composerArg;
        xl.k.f(modifier, "$this$composed");
        composer.e(1881053346);
        composer.e(-985923193);
        Object cachedState = composer.f();
        Object state = cachedState;
        // Keeping the flag between calls lets ContainerVisibilityLambda compare against the last
        // reported value instead of starting again from false.
        if (cachedState == l1.j_2.a_2.a) {
            Object newState = a1.p_2.C(Boolean.FALSE);
            composer.A(newState);
            state = newState;
        }
        i1_2 visibleState = (i1_2) state;


        // The two e calls are matched by two E calls, and the inner pair surrounds only the flag
        // lookup; changedArg is never read.
        composer.E();
        y1.f_2 result = b_2.a(modifier, new ContainerVisibilityLambda((AtomScrollableContainerState) composer.n(AtomScrollableContainerStateKt.getLocalAtomScrollableContainerState()), this.$onVisibilityChanged, visibleState));
        composer.E();
        return result;
    }
}

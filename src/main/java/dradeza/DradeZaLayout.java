/*
 * Builds the scrollable, measured content of the space and passes it to b0_2.a. The caller's
 * modifier is chained with the state's required modifier and the scroll behavior's modifier. It is
 * then made vertically scrollable with the DradeZaState as the scrollable state. A
 * SpaceSizeCapture is attached to record bounds into $sizeState. Finally, b0_2.a receives the
 * current item provider, that modifier and a new GroupLayoutMeasurer over the blueprints, the
 * state and the constraints.
 */
package dradeza;

import b1.b0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.i1_2;
import l1.m3_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.AtomSpaceItemProvider;
import li.yapp.sdk.features.atom.presentation.view.composable.space.GroupLayoutMeasurer;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import u0.d1_2;

public final class DradeZaLayout extends xl.m_2 implements Function2 {
    public final List<ViewBlueprint> $blueprints;
    public final d1_2 $scrollBehavior;
    public final m3.c_2 $constraints;
    public final m3_2<AtomSpaceItemProvider> $itemProvider;
    public final y1.f_2 $modifier;
    public final i1_2<d2.d_2> $sizeState;
    public final DradeZaState $state;

    public DradeZaLayout(y1.f_2 modifier, DradeZaState dradeZaState, d1_2 scrollBehavior, i1_2<d2.d_2> mutableState, m3_2<AtomSpaceItemProvider> state, List<? extends ViewBlueprint> list, m3.c_2 constraints) {
        super(2);
        this.$modifier = modifier;
        this.$state = dradeZaState;
        this.$scrollBehavior = scrollBehavior;
        this.$sizeState = mutableState;
        this.$itemProvider = state;
        this.$blueprints = (List<ViewBlueprint>) list;
        this.$constraints = constraints;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        l1.j_2 composer = (l1.j_2) p0;
        int changedFlags = ((Number) p1).intValue();
        // The body is skipped through composer.w() only when (changedFlags & 11) equals 2 and
        // composer.r() is true. For example, flags 2 or 6 can skip, while 3 or 10 cannot.
        if ((changedFlags & 11) == 2 && composer.r()) {
            composer.w();
        } else {
            DradeZaState state = this.$state;
            y1.f_2 requiredModifier = state.getRequiredModifier$YappliSDK_release();
            y1.f_2 baseModifier = this.$modifier.then(requiredModifier).then(this.$scrollBehavior.b());
            DradeZaState scrollableState = this.$state;
            v0.j0_2 orientation = v0.j0_2.Vertical;
            d1_2 scrollBehavior = this.$scrollBehavior;
            composer.e(1107739818);
            t0.w_2 atomicScrollContainerState = s0.j0_2.a(composer);
            composer.e(1157296644);
            // The v0.k controller is rebuilt whenever composer.G reports a different
            // atomicScrollContainerState, so it wraps the current one.
            boolean changedDispatcher = composer.G(atomicScrollContainerState);
            Object rememberedController = composer.f();
            if (changedDispatcher || rememberedController == l1.j_2.a_2.a) {
                rememberedController = new v0.k(atomicScrollContainerState);
                composer.A(rememberedController);
            }
            composer.E();
            v0.k scrollableCtrl = (v0.k) rememberedController;
            composer.E();
            // The DradeZaState itself is the scrollable state here. The two false flags, the null
            // and 216 are passed as they stand.
            y1.f_2 scrollableModifier = androidx.compose.foundation.gestures.a_2.c(baseModifier, scrollableState, orientation, scrollBehavior, false, false, scrollableCtrl, null, 216);
            composer.e(1223834902);
            Object rememberedCapture = composer.f();
            // The capture is created only when composer.f() returns the marker and is reused on
            // later passes.
            if (rememberedCapture == l1.j_2.a_2.a) {
                rememberedCapture = new SpaceSizeCapture(this.$sizeState);
                composer.A(rememberedCapture);
            }
            Function1 function1 = (Function1) rememberedCapture;
            composer.E();
            y1.f_2 measuredModifier = androidx.compose.ui.layout.b_2.a(scrollableModifier, function1);
            // The item provider is read via DradeZaKt._access$DradeZaContents$lambda$3 from
            // $itemProvider, and a fresh GroupLayoutMeasurer is built on each pass.
            b0_2.a(DradeZaKt._access$DradeZaContents$lambda$3(this.$itemProvider), measuredModifier, null, new GroupLayoutMeasurer(this.$blueprints, state, this.$constraints), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}

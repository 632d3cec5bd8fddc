/*
 * Adds size-change tracking for one blueprint to a modifier and reports changes through
 * $onSizeChanged. Three objects are kept across invocations through the composer: a flag starting
 * false, a size holder starting from b0.l_2.g(0, 0), and a TrueFlagSetter bound to the flag. The
 * setter is attached first with androidx.compose.ui.layout.b_2.a. A ContentSizeChangeHandler that
 * shares the flag and size holders is then attached with androidx.collection.d_2.r. As a result,
 * changes are only reported after the setter has run.
 */
package dradeza;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import a1.p_2;

import l1.i1_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import wl.n_2;

public final class ContentSizeModifier extends xl.m_2 implements n_2 {
    public final ViewBlueprint $blueprint;
    public final n_2<ViewBlueprint, m3.l_2, m3.l_2, Unit> $onSizeChanged;

    public ContentSizeModifier(n_2<? super ViewBlueprint, ? super m3.l_2, ? super m3.l_2, Unit> $onSizeChanged,
            ViewBlueprint $blueprint) {
        super(3);
        this.$onSizeChanged = (n_2<ViewBlueprint, m3.l_2, m3.l_2, Unit>) $onSizeChanged;
        this.$blueprint = $blueprint;
    }

    @Override // wl.n_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y1.f_2 modifier = (y1.f_2) obj;
        l1.j_2 composer = (l1.j_2) obj2;
        composer.e(1927642403);
        composer.e(-1182567027);
        Object rememberedFlag = composer.f();
        // Each kept object is built only when composer.f() returns the l1.j_2.a_2.a marker and is
        // otherwise reused, which is what lets the flag and last size persist between invocations.
        if (rememberedFlag == l1.j_2.a_2.a) {
            rememberedFlag = p_2.C(Boolean.FALSE);
            composer.A(rememberedFlag);
        }
        i1_2 hasLayoutState = (i1_2) rememberedFlag;
        composer.E();
        composer.e(-1182566969);
        Object rememberedSize = composer.f();
        if (rememberedSize == l1.j_2.a_2.a) {
            long size = b0.l_2.g(0, 0);
            rememberedSize = p_2.C(new m3.l_2(size));
            composer.A(rememberedSize);
        }
        i1_2 lastSizeState = (i1_2) rememberedSize;
        composer.E();
        composer.e(-1182566896);
        Object rememberedFlagSetter = composer.f();
        if (rememberedFlagSetter == l1.j_2.a_2.a) {
            rememberedFlagSetter = new TrueFlagSetter(hasLayoutState);
            composer.A(rememberedFlagSetter);
        }
        composer.E();
        y1.f_2 positionedModifier = androidx.compose.ui.layout.b_2.a(modifier, (Function1) rememberedFlagSetter);
        composer.e(-1182566842);
        n_2<ViewBlueprint, m3.l_2, m3.l_2, Unit> onSizeChanged = this.$onSizeChanged;
        boolean handlerChanged = composer.j(onSizeChanged);
        ViewBlueprint blueprint = this.$blueprint;
        // Unlike the other kept objects, the handler is rebuilt when either the callback or the
        // blueprint changes, so it carries the current arguments while still sharing the same flag
        // and size holders.
        boolean z = handlerChanged | composer.G(blueprint);
        Object rememberedHandler = composer.f();
        if (z || rememberedHandler == l1.j_2.a_2.a) {
            rememberedHandler = new ContentSizeChangeHandler(onSizeChanged, blueprint, hasLayoutState, lastSizeState);
            composer.A(rememberedHandler);
        }
        composer.E();
        y1.f_2 sizedModifier = androidx.collection.d_2.r(positionedModifier, (Function1) rememberedHandler);
        // Closes the composer.e(1927642403) opened at the start. The five e calls in this method
        // each pair with one of its five E calls.
        composer.E();
        return sizedModifier;
    }
}

/*
 * Re-runs InnerHorizontalScroll for a fixed blueprint, content and content slot. It takes the
 * composer from its first argument and ignores the second. All real work happens in
 * HorizontalScrollKt._access$InnerHorizontalScroll.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

public final class HorizontalScrollBodyLambda extends xl.m_2 implements Function2 {
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final HorizontalScrollBlockViewBlueprint.Content $content;
    public final wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> $contentSlot;
    /**
     * Change flags captured at construction and reused on every call.
     */
    public final int $\u0024changed;

    public HorizontalScrollBodyLambda(HorizontalScrollBlockViewBlueprint blueprint,
                               HorizontalScrollBlockViewBlueprint.Content content,
                               wl.o_2<? super ViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> contentSlot, int changed) {
        super(2);
        this.$blueprint = blueprint;
        this.$content = content;
        this.$contentSlot = (wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) contentSlot;
        this.$\u0024changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l1.j_2 composer = (l1.j_2) composerArg;
        // The stored flags are ORed with 1 before aj.a_2.y, so the lowest bit is always set
        // whatever the caller passes: 6 becomes 7, and 7 stays 7.
        HorizontalScrollKt._access$InnerHorizontalScroll(this.$blueprint, this.$content, this.$contentSlot, composer, aj.a_2.y(this.$\u0024changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Packs a horizontal-scroll blueprint, its content and a slot for nested blueprints into a
 * three-argument composable lambda that runs with an AtomContainer scope as receiver. Each invoke
 * either takes the skip branch through composer.w() or hands the captured values and the composer
 * to HorizontalScrollKt's InnerHorizontalScroll accessor.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;

import l1.Composer;

import wl.ComposableFunction3;
import wl.ContentSlot;

import xl.Intrinsics;
import xl.Lambda;

import y0.AtomContainerScope;

import y1.Modifier;

public final class HorizontalScrollBlockComposable extends Lambda implements ComposableFunction3 {

    public final HorizontalScrollBlockViewBlueprint blueprint;

    public final HorizontalScrollBlockViewBlueprint.Content content;

    /**
     * Called back for each nested blueprint; the unchecked cast in the constructor lets a slot
     * typed on supertypes of these arguments be stored as this exact type.
     */
    public final ContentSlot<ViewBlueprint, Modifier, Composer, Integer, Unit> innerContent;

    public HorizontalScrollBlockComposable(HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint, HorizontalScrollBlockViewBlueprint.Content content, ContentSlot<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> contentSlot) {
        super(3);
        this.blueprint = horizontalScrollBlockViewBlueprint;
        this.content = content;
        this.innerContent = (ContentSlot<ViewBlueprint, Modifier, Composer, Integer, Unit>) contentSlot;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        AtomContainerScope atomContainerScope = (AtomContainerScope) o1;
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        Intrinsics.f(atomContainerScope, "$this$AtomContainer");
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 81) == 16 && composer.r()) {
            composer.w();
        } else {
            // The AtomContainer receiver is used only for the check above and is not passed on;
            // the last argument is always 0.
            HorizontalScrollKt._access$InnerHorizontalScroll(this.blueprint, this.content, this.innerContent, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

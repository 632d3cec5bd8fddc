/*
 * Wraps a carousel blueprint, its content and an inner content slot into a three-argument
 * composable lambda that runs inside an AtomContainer scope. Each invoke either takes the skip
 * branch through composer.w() or passes all three captured values, plus the composer, to
 * CarouselKt's InnerCarousel accessor.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;

import l1.Composer;

import wl.ComposableFunction3;
import wl.ContentSlot;

import xl.Intrinsics;
import xl.Lambda;

import y0.AtomContainerScope;

import y1.Modifier;

public final class CarouselBlockComposable extends Lambda implements ComposableFunction3 {

    public final CarouselBlockViewBlueprint blueprint;

    public final CarouselBlockViewBlueprint.Content content;

    /**
     * Slot called back for nested blueprints; the constructor narrows its wildcard type with an
     * unchecked cast, so any slot that accepts supertypes of these arguments fits here.
     */
    public final ContentSlot<ViewBlueprint, Modifier, Composer, Integer, Unit> innerContent;

    public CarouselBlockComposable(CarouselBlockViewBlueprint carouselBlockViewBlueprint, CarouselBlockViewBlueprint.Content content, ContentSlot<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> contentSlot) {
        super(3);
        this.blueprint = carouselBlockViewBlueprint;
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
            // The scope receiver is checked but not forwarded; only the blueprint, content, slot
            // and composer reach the inner carousel, with a fixed final argument of 0.
            CarouselKt._access$InnerCarousel(this.blueprint, this.content, this.innerContent, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

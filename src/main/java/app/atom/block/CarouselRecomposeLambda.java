/*
 * Holds the arguments of one CarouselKt InnerCarousel call so that the call can be repeated later
 * with a composer supplied at that time.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

import xl.m_2;

public final class CarouselRecomposeLambda extends m_2 implements Function2 {
    public final CarouselBlockViewBlueprint blueprint;
    public final CarouselBlockViewBlueprint.Content content;
    public final wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> contentLambda;
    /**
     * These are the flags of the original call, and they never change between invocations.
     */
    public final int changed;

    public CarouselRecomposeLambda(CarouselBlockViewBlueprint blueprint, CarouselBlockViewBlueprint.Content content, wl.o_2<? super ViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> contentLambda, int changed) {
        super(2);
        this.blueprint = blueprint;
        this.content = content;
        this.contentLambda = (wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) contentLambda;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read as a Number and then ignored, so only the stored flags
        // count.
        l1.j_2 composer = (l1.j_2) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored flags and the result passes through aj.a_2.y before reaching
        // InnerCarousel. For stored flags 6, that call receives 7.
        int updatedChanged = aj.a_2.y(this.changed | 1);
        CarouselKt._access$InnerCarousel(this.blueprint, this.content, this.contentLambda, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

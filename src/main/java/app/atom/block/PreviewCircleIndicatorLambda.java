/*
 * Repeats the CarouselKt PreviewCircleIndicator call with a composer supplied at invocation time
 * and the flags captured at construction.
 */
package app.atom.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

import xl.m_2;

public final class PreviewCircleIndicatorLambda extends m_2 implements Function2 {
    public final int changed;

    public PreviewCircleIndicatorLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2) obj;
        ((Number) obj2).intValue();
        // The second argument is ignored. Bit 1 is set on the stored flags, and the value passes
        // through aj.a_2.y first.
        CarouselKt._access$PreviewCircleIndicator(composer, aj.a_2.y(this.changed | 1));
        return Unit.INSTANCE;
    }
}

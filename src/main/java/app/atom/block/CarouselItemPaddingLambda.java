/*
 * Wraps a four-argument content function so that each carousel item gets top and bottom padding.
 * invoke first fills in change flags for the blueprint and the modifier. It then skips the call
 * when the flags and the composer allow it, and otherwise passes a padded modifier on to the
 * wrapped content.
 */
package app.atom.block;

import kotlin.Unit;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import xl.k;
import xl.m_2;

public final class CarouselItemPaddingLambda extends m_2 implements wl.o_2 {
    public final wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> content;
    public final float topPadding;
    public final float bottomPadding;

    /**
     * The padding values are kept as raw floats and converted with Dp.getComposeDp_D9Ej5fM on
     * every invocation.
     */
    public CarouselItemPaddingLambda(wl.o_2<? super ViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> content, float topPadding, float bottomPadding) {
        super(4);
        this.content = (wl.o_2<ViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) content;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override // wl.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ViewBlueprint viewBlueprint = (ViewBlueprint) obj;
        y1.f_2 modifier = (y1.f_2) obj2;
        l1.j_2 composer = (l1.j_2) obj3;
        int intValue = ((Number) obj4).intValue();
        k.f(viewBlueprint, "blueprint");
        k.f(modifier, "modifier");
        // Each flag field is filled in only when the caller left it zero: the mask-14 field gets 4
        // or 2 from composer.G on the blueprint, and the mask-112 field gets 32 or 16 for the
        // modifier. For example, incoming flags 0 with both G results false give 2 | 16 = 18.
        // Since 18 & 731 is 18, not 146, the content is invoked with 18 & 14 = 2.
        int changedFlags = intValue;
        if ((intValue & 14) == 0) {
            changedFlags = (composer.G(viewBlueprint) ? 4 : 2) | intValue;
        }
        int mergedFlags = changedFlags;
        if ((changedFlags & 112) == 0) {
            mergedFlags = changedFlags | (composer.G(modifier) ? 32 : 16);
        }
        // skip when neither argument changed and the composer allows skipping
        if ((mergedFlags & 731) == 146 && composer.r()) {
            composer.w();
        } else {
            // Only the blueprint's flag bits are handed on, because the modifier passed on is a
            // new one. topPadding and bottomPadding go in the second and fourth positions, with
            // zeros in the first and third.
            this.content.invoke(viewBlueprint, androidx.compose.foundation.layout.f_2.h(modifier, 0.0f, Dp.getComposeDp_D9Ej5fM(this.topPadding), 0.0f, Dp.getComposeDp_D9Ej5fM(this.bottomPadding), 5), composer, Integer.valueOf(mergedFlags & 14));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Per-index item builder that forwards each index, together with two Dp values fixed at
 * construction, to a five-argument content lambda. When the caller gave no index flag, one is
 * derived from composer.h(index). The flag test combined with composer.r() then decides between
 * calling content.m and composer.w().
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import kotlin.Unit;

import l1.Composer;

import m3.Dp;

import xl.Intrinsics;

public final class BookPageItemContent extends xl.Lambda implements wl.o_2 {
    public final wl.p_2<Integer, Dp, Dp, Composer, Integer, Unit> content;
    /**
     * Wrapped in a new Dp on each call and passed as the second content argument; secondSize goes
     * third the same way.
     */
    public final float firstSize;
    public final float secondSize;

    public BookPageItemContent(wl.p_2<? super Integer, ? super Dp, ? super Dp, ? super Composer, ? super Integer, Unit> content, float firstSize, float secondSize) {
        super(4);
        this.content = (wl.p_2<Integer, Dp, Dp, Composer, Integer, Unit>) content;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        z0.b_2 scope = (z0.b_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f(scope, "$this$items");
        // Bits 16 to 64 empty means no index flag arrived, so 32 or 16 is set from
        // composer.h(index).
        if ((changed & 112) == 0) {
            changed |= composer.h(index) ? 32 : 16;
        }
        if ((changed & 721) == 144 && composer.r()) {
            composer.w();
        } else {
            // Only the shifted index bits travel on, e.g. flags 16 give (16 >> 3) & 14 = 2.
            this.content.m(Integer.valueOf(index), new Dp(this.firstSize), new Dp(this.secondSize), composer, Integer.valueOf((changed >> 3) & 14));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Once called with a composition, hands view.d the stored border key path, the i0_2.K property and
 * a SrcAtopColorValue holding the stored color, which yields a SRC_ATOP PorterDuffColorFilter in
 * that color; the composition argument is not read.
 */
package app.ui.animation;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import t9.h0_2;
import t9.i0_2;

public final class LottieBorderTintCallback implements h0_2 {
    public final z9.e_2 borderKeyPath;
    public final LottieAnimationView view;
    public final int color;

    public LottieBorderTintCallback(LottieAnimationView view, z9.e_2 borderKeyPath, int color) {
        this.view = view;
        this.borderKeyPath = borderKeyPath;
        this.color = color;
    }

    @Override
    public final void a(t9.h_2 composition) {
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = view;
        z9.e_2 borderKeyPath = this.borderKeyPath;
        target.d(borderKeyPath, i0_2.K, new SrcAtopColorValue(color));
    }
}

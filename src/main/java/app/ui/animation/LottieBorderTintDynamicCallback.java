/*
 * Once called, passes view.d the stored border key path, the i0_2.K property and a new
 * MultiPurposeHelper wrapping the stored color, whose getValue yields a SRC_ATOP
 * PorterDuffColorFilter of that color; the composition argument is not read.
 */
package app.ui.animation;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import t9.h0_2;
import t9.i0_2;

public final class LottieBorderTintDynamicCallback implements h0_2 {
    public final z9.e_2 borderKeyPath;
    public final LottieAnimationView view;
    public final int color;

    public LottieBorderTintDynamicCallback(LottieAnimationView view, z9.e_2 borderKeyPath, int color) {
        this.view = view;
        this.borderKeyPath = borderKeyPath;
        this.color = color;
    }

    @Override
    public final void a(t9.h_2 composition) {
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = view;
        z9.e_2 borderKeyPath = this.borderKeyPath;
        target.d(borderKeyPath, i0_2.K, new MultiPurposeHelper(color));
    }
}

/*
 * When called, passes view.d the stored tint key path, the i0_2.K property and a
 * PorterDuffColorValue of the stored color, which yields a SRC_ATOP PorterDuffColorFilter in that
 * color; the composition parameter is not read.
 */
package app.ui.animation;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import t9.h0_2;
import t9.i0_2;

public final class LottieTintCallback implements h0_2 {
    public final z9.e_2 tintKeyPath;
    public final LottieAnimationView view;
    public final int color;

    public LottieTintCallback(LottieAnimationView view, z9.e_2 tintKeyPath, int color) {
        this.view = view;
        this.tintKeyPath = tintKeyPath;
        this.color = color;
    }

    @Override
    public final void a(t9.h_2 composition) {
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = view;
        z9.e_2 tintKeyPath = this.tintKeyPath;
        target.d(tintKeyPath, i0_2.K, new PorterDuffColorValue(color));
    }
}

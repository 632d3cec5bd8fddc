/*
 * When called, passes view.d the stored tint key path, the i0_2.K property and a new x_2 built
 * from the stored color, making a fresh x_2 on every call; the composition parameter is not read.
 */
package app.ui.animation;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import t9.h0_2;
import t9.i0_2;

import w5.x_2;

public final class LottieTintDynamicCallback implements h0_2 {
    public final z9.e_2 tintKeyPath;
    public final LottieAnimationView view;
    public final int color;

    public LottieTintDynamicCallback(LottieAnimationView view, z9.e_2 tintKeyPath, int color) {
        this.view = view;
        this.tintKeyPath = tintKeyPath;
        this.color = color;
    }

    @Override
    public final void a(t9.h_2 composition) {
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = view;
        z9.e_2 tintKeyPath = this.tintKeyPath;
        target.d(tintKeyPath, i0_2.K, new x_2(color));
    }
}

/*
 * Reacts to a Lottie composition load result by calling the static
 * YLLottieSwitchView.onEndCompositionLoaded with the stored switch view; the loaded composition
 * itself is not passed on.
 */
package app.ui.animation;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieSwitchEndListener implements LottieListener<LottieComposition> {
    public final YLLottieSwitchView switchView;

    public LottieSwitchEndListener(YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        YLLottieSwitchView.onEndCompositionLoaded(switchView);
    }
}

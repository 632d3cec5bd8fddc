/*
 * Reacts to a Lottie composition load result by calling the static
 * YLLottieSwitchView.onStartCompositionLoaded with the stored switch view; the loaded composition
 * itself is not passed on.
 */
package app.ui.animation;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LottieSwitchStartListener implements LottieListener<LottieComposition> {
    public final YLLottieSwitchView switchView;

    public LottieSwitchStartListener(YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        YLLottieSwitchView.onStartCompositionLoaded(switchView);
    }
}

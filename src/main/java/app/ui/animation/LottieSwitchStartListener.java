package app.ui.animation;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import t9.h0_2;

/**
 * When the start composition loads, passes the switch view to
 * YLLottieSwitchView.onStartCompositionLoaded.
 */
public final class LottieSwitchStartListener implements h0_2 {
    public final YLLottieSwitchView switchView;

    public LottieSwitchStartListener(YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void a(t9.h_2 composition) {
        YLLottieSwitchView.onStartCompositionLoaded(switchView);
    }
}

/*
 * Places and reveals the indicator dot. When run, it sets the dot's horizontal offset from the
 * indicator's width, dot size, margin and selected index, then animates its scale to 1.0 over 100
 * ms.
 */
package form2.view;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView;

public final class IndicatorTranslateRunnable implements Runnable {
    public final View indicatorDot;
    public final Form2IndicatorView indicatorView;

    public IndicatorTranslateRunnable(View indicatorDot, Form2IndicatorView indicatorView) {
        this.indicatorDot = indicatorDot;
        this.indicatorView = indicatorView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Form2IndicatorView form2IndicatorView = this.indicatorView;
        // centre the indicator over the dot at the selected index
        this.indicatorDot.setTranslationX(((float) ((-form2IndicatorView.getIndicatorWidth()) + form2IndicatorView.dotSize) / 2) + ((form2IndicatorView.dotSize + form2IndicatorView.dotMargin) * form2IndicatorView.getSelectIndex()));
        this.indicatorDot.animate().setDuration(100L).scaleX(1.0f).scaleY(1.0f);
    }
}

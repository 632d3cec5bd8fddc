/*
 * Forwards each float value of an animator to the shared GLSupport blur sigma, so the blur follows
 * the animation frame by frame; values that are not a Float are ignored and leave the sigma
 * unchanged.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class ScreenBlurListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            float floatValue = Float.valueOf(((Number) animatedValue).floatValue()).floatValue();
            YLAuthActivity.GLSupport.INSTANCE.setBlurSigma(floatValue);
        }
    }
}

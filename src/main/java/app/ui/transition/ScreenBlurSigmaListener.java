/*
 * Sets the GLSupport blur sigma to the animator's current float on every frame without keeping
 * state of its own; a frame whose value is not a Float changes nothing.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class ScreenBlurSigmaListener implements ValueAnimator.AnimatorUpdateListener {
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

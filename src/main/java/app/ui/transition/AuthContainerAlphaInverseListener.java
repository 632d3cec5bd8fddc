/*
 * Cross-fades two auth containers from an animator's float value, writing both alphas to the
 * fragment's view model: the input container fades out while the forget container fades in.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class AuthContainerAlphaInverseListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthFragment fragment;

    public AuthContainerAlphaInverseListener(YLAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment.Companion companion = YLAuthFragment.Companion;
        YLAuthFragment fragment = this.fragment;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-Float animated values are dropped, so such a frame leaves both alphas as they were.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            float floatValue = Float.valueOf(((Number) animatedValue).floatValue()).floatValue();
            // The two alphas always sum to 1: at 0.25 the input container gets 0.75 and the forget
            // container 0.25.
            fragment.getViewModel().getInputContainerAlpha().setValue(Float.valueOf(1.0f - floatValue));
            fragment.getViewModel().getForgetContainerAlpha().setValue(Float.valueOf(floatValue));
        }
    }
}

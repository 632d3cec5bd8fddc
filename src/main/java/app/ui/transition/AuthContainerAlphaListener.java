/*
 * Cross-fades two auth containers from an animator's float value, writing both alphas to the
 * fragment's view model: the input container fades in while the forget container fades out.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class AuthContainerAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthFragment fragment;

    public AuthContainerAlphaListener(YLAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment.Companion companion = YLAuthFragment.Companion;
        YLAuthFragment fragment = this.fragment;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A frame whose value is not a Float is skipped, leaving both alphas unchanged.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            float floatValue = Float.valueOf(((Number) animatedValue).floatValue()).floatValue();
            // The two alphas always sum to 1: at 0.25 the input container gets 0.25 and the forget
            // container 0.75.
            fragment.getViewModel().getInputContainerAlpha().setValue(Float.valueOf(floatValue));
            fragment.getViewModel().getForgetContainerAlpha().setValue(Float.valueOf(1.0f - floatValue));
        }
    }
}

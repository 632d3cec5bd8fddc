/*
 * Swaps the send-mail container for its completion container as the animated float rises, writing
 * both alphas to the fragment's view model.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class AuthSendMailAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthFragment fragment;

    public AuthSendMailAlphaListener(YLAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment.Companion companion = YLAuthFragment.Companion;
        YLAuthFragment fragment = this.fragment;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Non-Float values are dropped, so such a frame leaves both alphas unchanged.
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            float floatValue = Float.valueOf(((Number) animatedValue).floatValue()).floatValue();
            // The alphas always sum to 1: at 0.4 the send-mail container gets 0.6 and the
            // completion container 0.4.
            fragment.getViewModel().getSendMailContainerAlpha().setValue(Float.valueOf(1.0f - floatValue));
            fragment.getViewModel().getSendMailCompleteContainerAlpha().setValue(Float.valueOf(floatValue));
        }
    }
}

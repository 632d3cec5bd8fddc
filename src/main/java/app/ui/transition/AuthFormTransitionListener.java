/*
 * Shifts the auth form's logo, ID rows and password rows together by the animator's offset and
 * fades the inputs in near the end, writing every margin and alpha into the fragment's view model.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class AuthFormTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The full travel distance; the offset divided by it gives the fraction that drives the input
     * fade.
     */
    public final int baseHeight;
    public final YLAuthFragment fragment;
    /**
     * Top margins taken before the animation; each frame sets start plus offset rather than adding
     * to the current margin, so frames never accumulate drift.
     */
    public final int logoMarginStart;
    public final int idLabelMarginStart;
    public final int idInputMarginStart;
    public final int idUnderlineMarginStart;
    public final int passwordLabelMarginStart;
    public final int passwordInputMarginStart;
    public final int passwordUnderlineMarginStart;

    public AuthFormTransitionListener(int baseHeight, YLAuthFragment fragment, int logoMarginStart, int idLabelMarginStart, int idInputMarginStart, int idUnderlineMarginStart, int passwordLabelMarginStart, int passwordInputMarginStart, int passwordUnderlineMarginStart) {
        this.baseHeight = baseHeight;
        this.fragment = fragment;
        this.logoMarginStart = logoMarginStart;
        this.idLabelMarginStart = idLabelMarginStart;
        this.idInputMarginStart = idInputMarginStart;
        this.idUnderlineMarginStart = idUnderlineMarginStart;
        this.passwordLabelMarginStart = passwordLabelMarginStart;
        this.passwordInputMarginStart = passwordInputMarginStart;
        this.passwordUnderlineMarginStart = passwordUnderlineMarginStart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment.Companion companion = YLAuthFragment.Companion;
        YLAuthFragment fragment = this.fragment;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            // The offset is truncated toward zero for margins: 12.7 gives start + 12 and -3.4
            // gives start - 3.
            float offset = ((Number) animatedValue).floatValue();
            float fraction = offset / baseHeight;
            fragment.getViewModel().getLogoMarginTop().setValue(Integer.valueOf(logoMarginStart + (int) offset));
            fragment.getViewModel().getIdLabelMarginTop().setValue(Integer.valueOf(idLabelMarginStart + (int) offset));
            fragment.getViewModel().getIdInputMarginTop().setValue(Integer.valueOf(idInputMarginStart + (int) offset));
            fragment.getViewModel().getIdUnderlineMarginTop().setValue(Integer.valueOf(idUnderlineMarginStart + (int) offset));
            fragment.getViewModel().getPasswordLabelMarginTop().setValue(Integer.valueOf(passwordLabelMarginStart + (int) offset));
            fragment.getViewModel().getPasswordInputMarginTop().setValue(Integer.valueOf(passwordInputMarginStart + (int) offset));
            fragment.getViewModel().getPasswordUnderlineMarginTop().setValue(Integer.valueOf(passwordUnderlineMarginStart + (int) offset));
            // Alpha is written only from 90% of baseHeight on, rising from 0 to 1 over the last
            // tenth: with baseHeight 200, offset 180 gives 0, 190 about 0.5 and 200 gives 1; below
            // 90% the previous alpha stays.
            if (fraction >= 0.9f) {
                fragment.getViewModel().getInputAlpha().setValue(Float.valueOf((fraction - 0.9f) * 10.0f));
            }
        }
    }
}

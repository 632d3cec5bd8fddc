package app.ui.listeners;

import android.animation.ValueAnimator;

/**
 * Passes each animated frame value to the holder.
 */
public final class ControlFadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ActionHolder holder;

    public ControlFadeAnimatorListener(ActionHolder holder) {
        this.holder = holder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ActionHolder actionHolder = this.holder;
        // Throws NullPointerException here if the holder was null.
        actionHolder.getClass();
        // The animator must produce Float values, or this throws ClassCastException.
        actionHolder.applyAnimatedValue(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

package app.ui.listeners;

import android.animation.ValueAnimator;

/**
 * Update listener that copies each animated value into j0 of the given b_2 and redraws.
 */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final androidx.media3.ui.b_2 progressView;

    public ProgressAnimatorListener(androidx.media3.ui.b_2 progressView) {
        this.progressView = progressView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        androidx.media3.ui.b_2 view = this.progressView;
        // Throws NullPointerException here if the listener was built with a null view.
        view.getClass();
        // The animator must supply Float values, or this throws ClassCastException; only d is
        // invalidated.
        view.j0 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        view.invalidate(view.d);
    }
}

/*
 * Cross-fades between two entries of the shared GLSupport image list: as the animated float rises,
 * the image before imageInfoIndex fades out and the one at imageInfoIndex fades in.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class AuthLogoAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthActivity activity;

    public AuthLogoAnimationListener(YLAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        YLAuthActivity activity = this.activity;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            float floatValue = Float.valueOf(((Number) animatedValue).floatValue()).floatValue();
            YLAuthActivity.GLSupport glSupport = YLAuthActivity.GLSupport.INSTANCE;
            // With fewer than two images there is nothing to cross-fade, so the frame is skipped.
            if (glSupport.getImageInfo().size() >= 2) {
                // Adding size before subtracting 1 keeps the previous index non-negative: with 3
                // images, index 0 gives previous 2 and current 0, and index 4 gives previous 0 and
                // current 1.
                int size = glSupport.getImageInfo().size();
                ((YLAuthActivity.GLSupport.ImageInfo) glSupport.getImageInfo().get((activity.imageInfoIndex + size - 1) % size)).setAlpha(1.0f - floatValue);
                ((YLAuthActivity.GLSupport.ImageInfo) glSupport.getImageInfo().get(activity.imageInfoIndex % size)).setAlpha(floatValue);
            }
        }
    }
}

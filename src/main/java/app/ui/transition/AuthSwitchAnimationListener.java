/*
 * Drives an image switch on the shared GLSupport image list from an animated float, advancing
 * imageInfoIndex by one halfway through. The d flag of the passed-in switchState records whether
 * that advance has happened, since the same state object is read and set across frames.
 */
package app.ui.transition;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

import xl.y_2;

public final class AuthSwitchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthActivity activity;
    public final y_2 switchState;

    public AuthSwitchAnimationListener(y_2 switchState, YLAuthActivity activity) {
        this.activity = activity;
        this.switchState = switchState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        YLAuthActivity activity = this.activity;
        y_2 switchState = this.switchState;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (!(animatedValue instanceof Float)) {
            animatedValue = null;
        }
        if (animatedValue != null) {
            float floatValue = Float.valueOf(((Number) animatedValue).floatValue()).floatValue();
            YLAuthActivity.GLSupport glSupport = YLAuthActivity.GLSupport.INSTANCE;
            if (glSupport.getImageInfo().size() >= 2) {
                int index = activity.imageInfoIndex;
                // Indices wrap around the list: with 3 images and index 2, previous is 1, current
                // 2 and next 0.
                int previousIndex = ((index + glSupport.getImageInfo().size()) - 1) % glSupport.getImageInfo().size();
                int currentIndex = activity.imageInfoIndex % glSupport.getImageInfo().size();
                int nextIndex = (activity.imageInfoIndex + 1) % glSupport.getImageInfo().size();
                // Before the advance progress goes to the current image; after it imageInfoIndex
                // has moved on, so the previous index names that same image and it keeps receiving
                // progress.
                if (switchState.d) {
                    ((YLAuthActivity.GLSupport.ImageInfo) glSupport.getImageInfo().get(previousIndex)).setProgress(floatValue);
                } else {
                    ((YLAuthActivity.GLSupport.ImageInfo) glSupport.getImageInfo().get(currentIndex)).setProgress(floatValue);
                }
                // The advance runs once per switchState, as d is set here and this listener never
                // clears it: with 3 images, index 1 and value 0.6, image 1 gets 0.6, image 2
                // resets to 0, the index becomes 2 and is copied to GLSupport; at 0.7, image
                // (2+3-1)%3 = 1 gets 0.7.
                if (floatValue > 0.5f && !switchState.d) {
                    ((YLAuthActivity.GLSupport.ImageInfo) glSupport.getImageInfo().get(nextIndex)).setProgress(0.0f);
                    int newIndex = activity.imageInfoIndex + 1;
                    activity.imageInfoIndex = newIndex;
                    glSupport.setImageInfoIndex(newIndex);
                    switchState.d = true;
                }
            }
        }
    }
}

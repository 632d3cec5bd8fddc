/*
 * Animator update callback like the fade variant, except that the remaining fraction also drives
 * the activity's bottom content padding as well as the tab bar.
 */
package li.yapp.sdk.core.presentation.view;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public final class MediaPlayerSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLMainActivity activity;
    public final FrameLayout mediaPlayerContainer;
    public final int offset;

    public MediaPlayerSlideListener(
            final FrameLayout mediaPlayerContainer,
            final int offset,
            final YLMainActivity activity
    ) {
        super();

        this.mediaPlayerContainer = mediaPlayerContainer;
        this.offset = offset;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator va) {
        final float progress = Float.parseFloat(va.getAnimatedValue().toString());
        mediaPlayerContainer.setTranslationY(offset * progress);
        // With progress 0.4, both activity calls receive 0.6, so the tab bar and padding move in
        // step while the container reaches offset times 0.4.
        final float remaining = 1 - progress;
        activity.setTabBarTransitionY(remaining);
        activity.setContentPaddingBottom(remaining);
    }
}

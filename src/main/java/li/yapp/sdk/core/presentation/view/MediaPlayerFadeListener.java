/*
 * Animator update callback that moves the media player container by a fraction of offset and
 * passes the complementary fraction to the activity's tab bar.
 */
package li.yapp.sdk.core.presentation.view;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public final class MediaPlayerFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLMainActivity activity;
    public final FrameLayout mediaPlayerContainer;
    public final int offset;

    public MediaPlayerFadeListener(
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
        // The animated value is read through its string form. With offset 200 and progress 0.25,
        // translationY becomes 50 and the tab bar receives 0.75.
        final float progress = Float.parseFloat(va.getAnimatedValue().toString());
        mediaPlayerContainer.setTranslationY(offset * progress);
        activity.setTabBarTransitionY(1 - progress);
    }
}

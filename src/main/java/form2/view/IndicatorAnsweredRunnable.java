/*
 * Marks one dot of an indicator view as answered. When run, it reads the indicator's dots group,
 * takes the child at the stored index and, if that child is an ImageView, replaces its image with
 * the indicator's answered drawable.
 */
package form2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorAnsweredRunnable implements Runnable {
    public final int index;
    public final Form2IndicatorView indicatorView;

    public IndicatorAnsweredRunnable(Form2IndicatorView indicatorView, int index) {
        this.indicatorView = indicatorView;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Form2IndicatorView indicatorView = this.indicatorView;
        ViewGroup dots = indicatorView.dots;
        // The dots group must be set before this runs; otherwise it throws, and the following
        // throw is never reached.
        if (dots == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dots");
            throw null;
        }
        View dot = dots.getChildAt(this.index);
        // An index past the last child makes getChildAt return null, and a child that is not an
        // ImageView is also skipped, so neither case throws.
        ImageView imageView = dot instanceof ImageView ? (ImageView) dot : null;
        if (imageView != null) {
            imageView.setImageDrawable(indicatorView.getAnsweredDrawable());
        }
    }
}

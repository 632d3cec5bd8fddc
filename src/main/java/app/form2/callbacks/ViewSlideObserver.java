/*
 * Slides a LinearLayout in or out through its translationY whenever the observed flag changes. The
 * view's enabled state serves as the record of whether it is currently shown.
 */
package app.form2.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class ViewSlideObserver implements Observer {

    public final LinearLayout view;

    public final float hiddenTranslationY;

    public ViewSlideObserver(LinearLayout linearLayout, float hiddenTranslationY) {
        this.view = linearLayout;
        this.hiddenTranslationY = hiddenTranslationY;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean shown = (Boolean) value;
        Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
        View view = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_apply");
        // A value equal to the enabled flag is ignored, so repeated values start no new animation;
        // a null value counts as unequal and then fails in checkNotNull.
        boolean unchanged = kotlin.jvm.internal.Intrinsics.areEqual(view.isEnabled(), shown);
        if (!unchanged) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(shown);
            view.setEnabled(shown.booleanValue());
            // Animates over 600 ms to 0 when shown, or to hiddenTranslationY otherwise; with a
            // value of 120, false slides the view 120 pixels down.
            view.animate().setDuration(600).translationY(shown.booleanValue() ? 0.0F : this.hiddenTranslationY);
        }
    }
}

/*
 * Shows the previous button when the observed value is true and hides it otherwise.
 */
package app.form2.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import li.yapp.sdk.databinding.FragmentForm2ListBinding;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;

public final class PrevButtonVisibilityObserver implements Observer {

    public final FragmentForm2ListBinding binding;

    public PrevButtonVisibilityObserver(FragmentForm2ListBinding fragmentForm2ListBinding) {
        this.binding = fragmentForm2ListBinding;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        Form2ListFragment.Companion companion = Form2ListFragment.Companion;
        View btnPrev = this.binding.btnPrev;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnPrev, "btnPrev");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space; a null
        // value fails on unboxing with NullPointerException.
        btnPrev.setVisibility(visible.booleanValue() ? 0 : 8);
    }
}

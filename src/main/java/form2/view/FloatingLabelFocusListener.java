/*
 * Keeps a floating label in step with focus: registered as a global focus listener, every focus
 * change anywhere in the tree makes FloatingLabelLayout.updateLabel recompute the label of the
 * held layout.
 */
package form2.view;

import android.view.View;
import android.view.ViewTreeObserver;

import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;

public final class FloatingLabelFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final FloatingLabelLayout layout;

    public FloatingLabelFocusListener(FloatingLabelLayout floatingLabelLayout) {
        this.layout = floatingLabelLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        FloatingLabelLayout.updateLabel(this.layout);
    }
}

/*
 * Overrides two LinearSmoothScroller hooks: where the target row snaps, and what happens when
 * scrolling ends.
 */
package li.yapp.sdk.features.form2.presentation.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.functions.Function0;

/**
 * The scroller of Form2InputPageFragment.smoothScrollTo: it brings the target row to the list's
 * top and, once it stops, calls the given action.
 */
public final class Form2InputPageFragment$smoothScrollTo$1$1 extends LinearSmoothScroller {

    public final Form2InputPageFragment fragment;

    public final Function0 onStopAction;

    public Form2InputPageFragment$smoothScrollTo$1$1(Form2InputPageFragment fragment, Function0 onStop, Context context) {
        super(context);
        this.fragment = fragment;
        this.onStopAction = onStop;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_START aligns the target row's top with the list's top, even when the row is
        // already partly visible.
        return SNAP_TO_START;
    }

    @Override
    protected void onStop() {
        // The base class finishes its own stop first, so the action runs only once the scroller is
        // done.
        super.onStop();
        onStopAction.invoke();
    }
}

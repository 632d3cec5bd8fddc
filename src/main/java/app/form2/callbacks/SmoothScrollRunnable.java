/*
 * When run, starts a smooth scroll of the input page's RecyclerView to a fixed item position. It
 * reads the fragment's recyclerView and its layout manager at run time. If either is null it does
 * nothing, and onStop is not handed to any scroller.
 */
package app.form2.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment$smoothScrollTo$1$1;

public final class SmoothScrollRunnable implements Runnable {

    public final Form2InputPageFragment fragment;

    /**
     * Passed to the smooth scroller built in run, and only when a scroll actually starts.
     */
    public final Function0 onStop;

    public final int position;

    public SmoothScrollRunnable(Form2InputPageFragment form2InputPageFragment, int position, Function0 onStop) {
        this.fragment = form2InputPageFragment;
        this.onStop = onStop;
        this.position = position;
    }

    @Override
    public final void run() {
        Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
        Form2InputPageFragment form2InputPageFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form2InputPageFragment, "this$0");
        Function0 onStop = this.onStop;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onStop, "$onStop");
        RecyclerView recyclerView = form2InputPageFragment.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // getContext returns null if the fragment is detached, and the value is passed on
                // unchecked.
                Context context = form2InputPageFragment.getContext();
                RecyclerView.SmoothScroller smoothScroller = new Form2InputPageFragment$smoothScrollTo$1$1(form2InputPageFragment, onStop, context);
                // The target is set before startSmoothScroll, so the scroller starts with its
                // destination known.
                smoothScroller.setTargetPosition(this.position);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }
}

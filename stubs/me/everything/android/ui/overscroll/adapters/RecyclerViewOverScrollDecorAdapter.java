/*
 * Stand-in for overscroll-decor: the start and end of a vertical RecyclerView.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Checks only vertical scrolling; the real adapter also handles horizontal layouts.
 */
public class RecyclerViewOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {
    private final RecyclerView view;

    public RecyclerViewOverScrollDecorAdapter(RecyclerView view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !view.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !view.canScrollVertically(1);
    }
}

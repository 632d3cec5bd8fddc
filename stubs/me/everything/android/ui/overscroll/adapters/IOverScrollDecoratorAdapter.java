/*
 * Stand-in for overscroll-decor: whether the view is scrolled to its very start or end.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}

/*
 * Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served by the
 * registries here): a view that follows a drag past its start or end.
 */
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {
    View getView();

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}

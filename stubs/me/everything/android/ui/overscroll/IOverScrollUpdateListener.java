/*
 * Stand-in for overscroll-decor: told of each change of the over-scroll offset (pixels; negative
 * past the end).
 */
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}

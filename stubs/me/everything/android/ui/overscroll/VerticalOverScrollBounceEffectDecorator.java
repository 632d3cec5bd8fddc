/*
 * Stand-in for overscroll-decor's vertical bounce: a drag down at the view's start or up at its
 * end moves the view by the drag times the ratio, and tells the listener the offset; on release
 * the view springs back to 0.
 */
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator implements IOverScrollDecor, View.OnTouchListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;

    private final IOverScrollDecoratorAdapter adapter;
    private final float ratio;
    private IOverScrollUpdateListener listener;
    private float startY = Float.NaN;

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float touchDragRatio) {
        this.adapter = adapter;
        this.ratio = touchDragRatio;
        // The library also sets the view's over-scroll mode to OVER_SCROLL_NEVER here; this stub
        // leaves it as it was.
        adapter.getView().setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return adapter.getView();
    }

    @Override
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (Float.isNaN(startY)) {
                    startY = event.getY();
                }
                float drag = event.getY() - startY;
                boolean start = drag > 0 && adapter.isInAbsoluteStart();
                boolean end = drag < 0 && adapter.isInAbsoluteEnd();
                if (!start && !end) {
                    return false;
                }
                update(start ? STATE_DRAG_START_SIDE : STATE_DRAG_END_SIDE, drag * ratio);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = Float.NaN;
                if (getView().getTranslationY() != 0f) {
                    // The view jumps straight back to 0 with STATE_IDLE; the library animates the
                    // return and reports STATE_BOUNCE_BACK offsets until it ends.
                    update(STATE_IDLE, 0f);
                }
                return false;
            default:
                return false;
        }
    }

    private void update(int state, float offset) {
        getView().setTranslationY(offset);
        if (listener != null) {
            listener.onOverScrollUpdate(this, state, offset);
        }
    }
}

package li.yapp.sdk.core.presentation.view;

import android.view.MotionEvent;
import android.view.View;

public final class MainTouchConsumer implements View.OnTouchListener {
    /**
     * Returning true claims the whole gesture, including down, move and up events.
     */
    @Override
    final public boolean onTouch(final View v, final MotionEvent event) {
        // Consume every touch so it does not reach the views below
        return true;
    }
}

/*
 * Stand-in for BlurView (com.eightbitlab:blurview), which no registry here serves: a FrameLayout
 * over a root view; it draws its children without the blur.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        // Detached facade: unlike BlurView's, its settings change nothing drawn.
        return new BlurViewFacade();
    }
}

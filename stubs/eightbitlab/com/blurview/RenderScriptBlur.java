/*
 * Stand-in for BlurView (com.eightbitlab:blurview): the RenderScript blur. No RenderScript here,
 * so it blurs nothing.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}

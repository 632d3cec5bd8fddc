/*
 * Builds, on each getValue call, a new PorterDuffColorFilter painting the stored color in SRC_ATOP
 * mode, which tints only existing pixels.
 */
package app.ui.animation;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

public final class SrcAtopColorValue implements ha.e_2 {
    public final int color;

    public SrcAtopColorValue(int color) {
        this.color = color;
    }

    @Override
    public final PorterDuffColorFilter getValue() {
        int stable = LottieLikeView.$stable;
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}

/*
 * Supplies a new PorterDuffColorFilter drawing the stored color in SRC_ATOP mode, so only pixels
 * already present are tinted; each getValue call builds a fresh filter.
 */
package app.ui.animation;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

public final class PorterDuffColorValue implements ha.e_2 {
    public final int color;

    public PorterDuffColorValue(int color) {
        this.color = color;
    }

    @Override
    public final PorterDuffColorFilter getValue() {
        int stable = LottieLikeView.$stable;
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}

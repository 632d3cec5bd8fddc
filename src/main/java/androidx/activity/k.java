/*
 * A Runnable that stores a type code and a target object. On run, it casts the target according to
 * the code and performs one action on it. Codes 1 to 6 each expect a different target type, and
 * any other code is treated as the stamp card case.
 */
package androidx.activity;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import b0.g0_2;

import eh.d_2;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment$fadeOut$1;
import li.yapp.sdk.features.stampcard.presentation.view.YLStampcardFragment;

import app.dispatch.j2_2;

public final class k implements Runnable {
    /**
     * Selects the case in run. The target must have the type that case casts to, or run throws
     * ClassCastException.
     */
    public final int d;
    public final Object e;

    public k(int type, Object target) {
        this.d = type;
        this.e = target;
    }

    // Runs the action selected by the type code on the captured target.
    @Override
    public final void run() {
        switch (this.d) {
            case 1:
                for (g0_2 disposable : ((j2_2) this.e).e) {
                    disposable.b();
                }
                return;
            case 2:
                ((androidx.camera.core.n_2) this.e).a();
                return;
            case 3:
                ((Function0) this.e).invoke();
                return;
            case 4:
                ((r7.q_2) this.e).k();
                return;
            case 5:
                d_2 holder = (d_2) this.e;
                Object unusedStatic = d_2.m;
                holder.b(false);
                return;
            case 6:
                YLHomeThumbnailFragment yLHomeThumbnailFragment = (YLHomeThumbnailFragment) this.e;
                YLHomeThumbnailFragment.Companion companion = YLHomeThumbnailFragment.Companion;
                xl.k.f(yLHomeThumbnailFragment, "this$0");
                ImageView imageView = yLHomeThumbnailFragment.infoImageView;
                if (imageView != null) {
                    // Fades the info image from fully opaque to transparent over 300 milliseconds,
                    // with a listener built from the image view.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(300);
                    alphaAnimation.setAnimationListener(new YLHomeThumbnailFragment$fadeOut$1(imageView));
                    imageView.startAnimation(alphaAnimation);
                    return;
                }
                // When the image view is unset, the case reports the property name and then
                // throws, so it never returns normally.
                xl.k.n("infoImageView");
                throw null;
            // Covers code 0 and every code outside 1 to 6, refreshing the stamp card fragment with
            // true.
            default:
                YLStampcardFragment yLStampcardFragment = (YLStampcardFragment) this.e;
                xl.k.f(yLStampcardFragment, "this$0");
                yLStampcardFragment.refresh(true);
                return;
        }
    }
}

/*
 * Forwards every layout change of a view to the holder's onLayoutChanged callback, passing the
 * view plus its new and old bounds as Rects.
 */
package app.form2.callbacks;

import android.graphics.Rect;
import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

import kotlin.jvm.functions.Function3;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final Form2InputPageFragment.LayoutCallbackHolder holder;

    public LayoutChangeListener(Form2InputPageFragment.LayoutCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Form2InputPageFragment.LayoutCallbackHolder callbackHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackHolder, "this$0");
        // The field is read on each change, so a callback set or cleared later takes effect at
        // once; while it is null, layout changes are dropped.
        Function3 callback = callbackHolder.onLayoutChanged;
        if (callback != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            callback.invoke(view, new Rect(left, top, right, bottom), new Rect(oldLeft, oldTop, oldRight, oldBottom));
        }
    }
}

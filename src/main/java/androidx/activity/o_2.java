/*
 * Adapts a Kotlin no-argument function to the platform back-invocation callback, so each back
 * invocation runs the function once.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class o_2 implements OnBackInvokedCallback {
    public final Function0 a;

    public o_2(Function0 onBackInvoked) {
        this.a = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        Function0 onBackInvoked = this.a;
        xl.k.f(onBackInvoked, "$onBackInvoked");
        onBackInvoked.invoke();
    }
}

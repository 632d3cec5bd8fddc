/*
 * Adapts to Function0: invoke() passes the held instance to g_2.c and returns whatever that call
 * returns.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {

    public final g_2 d;

    public c_2(g_2 d) {
        this.d = d;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return g_2.c(this.d);
    }
}

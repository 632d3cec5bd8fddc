/*
 * Keeps a lock, a done flag and a list of pending callbacks. a sets the flag, runs each callback,
 * then clears the list, all while holding the lock.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class l_2 {
    public final Function0<Unit> a;
    public boolean c;
    public final Object b = new Object();
    /**
     * A raw list of Function0 callbacks, guarded by b.
     */
    public final ArrayList d = new ArrayList<>();

    /**
     * The executor is null-checked but not stored.
     */
    public l_2(g_2.h_2 executor, c_2 callback) {
        xl.k.f(executor, "executor");
        this.a = callback;
    }

    // Marks the work as done and runs every pending callback once.
    public final void a() {
        synchronized (this.b) {
            this.c = true;
            Iterator it = this.d.iterator();
            while (it.hasNext()) {
                ((Function0) it.next()).invoke();
            }
            this.d.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}

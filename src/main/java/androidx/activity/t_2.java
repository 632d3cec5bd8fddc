/*
 * A singleton function that steps one level up a view hierarchy. A view whose parent is null or is
 * not a View, as at the root, maps to null.
 */
package androidx.activity;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

// Returns the view's parent when that parent is itself a view.
public final class t_2 extends xl.m_2 implements Function1 {
    public static final t_2 INSTANCE = new t_2();

    public t_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        xl.k.f(view, "it");
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            return (View) parent;
        }
        return null;
    }
}

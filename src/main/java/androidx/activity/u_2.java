/*
 * A singleton function that reads a back-press dispatcher owner from a view's tag under one fixed
 * id. A missing tag, or a tag of another type, gives null instead of throwing.
 */
package androidx.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Reads the dispatcher owner stored in the view's tag, if any.
public final class u_2 extends xl.m_2 implements Function1 {
    public static final u_2 INSTANCE = new u_2();

    public u_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        xl.k.f(view, "it");
        // Only a tag stored under this exact id is seen.
        Object tag = view.getTag(li.yapp.sdk.R.id.view_tree_on_back_pressed_dispatcher_owner);
        if (tag instanceof OnBackPressedDispatcherOwner) {
            return (OnBackPressedDispatcherOwner) tag;
        }
        return null;
    }
}

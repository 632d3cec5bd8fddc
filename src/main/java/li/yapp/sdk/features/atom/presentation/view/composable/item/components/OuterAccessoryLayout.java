/*
 * Emits a layout node during composition and runs the wrapped content inside it. The measure
 * policy comes from y0.m_2.a. The policy, the composer's local map and the composite key hash are
 * written into the node in that order before the content is invoked.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import androidx.compose.ui.node.d_2$a;

import b0.l_2;

import com.google.android.gms.internal.vision.t0_2;

import kotlin.Unit;

import l1.j_2;
import l1.r2_2;
import l1.t1_2;

import r2.b0_2;
import r2.q_2;

import t2.e_2$a_2$a;

import wl.n_2;

import xl.k;
import xl.m_2;

import y0.o_2;

/**
 * Content of an outer accessory container: emits a column layout node and invokes the
 * given content inside it.
 *
 * @param content The content invoked with the column scope, the composer and the change flags.
 */
public final class OuterAccessoryLayout extends m_2 implements n_2 {
    public final n_2<y0.n_2, j_2, Integer, Unit> $content;

    public OuterAccessoryLayout(n_2<? super y0.n_2, ? super j_2, ? super Integer, Unit> composableFunction3) {
        super(3);
        this.$content = (n_2<y0.n_2, j_2, Integer, Unit>) composableFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y0.h_2 columnScope = (y0.h_2) obj;
        j_2 composerObj = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(columnScope, "$this$OuterAccessoryContainer");
        if ((intValue & 81) == 16 && composerObj.r()) {
            composerObj.w();
        } else {
            y1.f_2.a_2 companion = y1.f_2.a_2.b;
            // The keyed e(...) calls here are matched by the E() and F() calls after the content,
            // so keep them in step when adding or removing steps.
            composerObj.e(-483455358);
            b0_2 measurePolicy = y0.m_2.a(y0.b_2.c, y1.a_2.a_3.m, composerObj);
            composerObj.e(-1323940314);
            int hashCode = composerObj.B();
            t1_2 localMap = composerObj.y();
            d_2$a factory = t2.e_2.a_2.b_5;
            t1.a_2 materializer = q_2.b(companion);
            // If composer.t() is not an l1.d_2, t0_2.s() runs and throw null ends the call before
            // any node is emitted.
            if (!(composerObj.t() instanceof l1.d_2)) {
                t0_2.s();
                throw null;
            }
            composerObj.q();
            // k() decides whether the node is created from factory through u() or whether z() is
            // called instead.
            if (composerObj.k()) {
                composerObj.u(factory);
            } else {
                composerObj.z();
            }
            l_2.D(composerObj, measurePolicy, t2.e_2.a_2.e);
            l_2.D(composerObj, localMap, t2.e_2.a_2.d_4);
            e_2$a_2$a setCompositeKeyHash = t2.e_2.a_2.f;
            // The hash is written when k() is true or the stored f() value differs. A stored 7
            // against a hashCode of 9 is rewritten, while a stored 9 is left alone.
            if (composerObj.k() || !k.a(composerObj.f(), Integer.valueOf(hashCode))) {
                androidx.collection.c_2.f(hashCode, composerObj, hashCode, setCompositeKeyHash);
            }
            androidx.fragment.app.n_2.i(0, materializer, new r2_2(composerObj), composerObj, 2058660585);
            // The content receives the fixed scope o_2.a and flags 6, not the incoming flags.
            this.$content.invoke(o_2.a, composerObj, 6);
            composerObj.E();
            composerObj.F();
            composerObj.E();
            composerObj.E();
        }
        return Unit.INSTANCE;
    }
}

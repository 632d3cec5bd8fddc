package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;

import l1.j_2;

import wl.n_2;

import xl.k;
import xl.m_2;

/**
 * Content of an outer accessory container that invokes the wrapped content with a modifier
 * derived from the default modifier.
 *
 * @param $content The content that receives the modifier, the composer and the change flags.
 */
public final class OuterAccessoryFillContent extends m_2 implements n_2 {
    public final n_2<y1.f_2, j_2, Integer, Unit> $content;

    public OuterAccessoryFillContent(t1.a_2 content) {
        super(3);
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y0.h_2 scope = (y0.h_2) obj;
        j_2 composerObj = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(scope, "$this$OuterAccessoryContainer");
        // When nothing changed and skipping is allowed, the previous output is reused.
        if ((intValue & 81) == 16 && composerObj.r()) {
            composerObj.w();
        } else {
            // The modifier is rebuilt from the default modifier on every call, and flags 54 are
            // passed with it.
            this.$content.invoke(androidx.compose.foundation.layout.h_2.t(androidx.compose.foundation.layout.h_2.f(y1.f_2.a_2.b)), composerObj, 54);
        }
        return Unit.INSTANCE;
    }
}

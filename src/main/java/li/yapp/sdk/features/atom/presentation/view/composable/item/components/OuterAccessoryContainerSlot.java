package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import wl.n_2;

import xl.k;
import xl.m_2;

/**
 * Content slot for an outer accessory container. It receives the container scope, the composer
 * and the change flags and invokes the wrapped content.
 *
 * @param $content The content to be rendered.
 */
public final class OuterAccessoryContainerSlot extends m_2 implements n_2 {
    public final Function2<j_2, Integer, Unit> $content;

    public OuterAccessoryContainerSlot(Function2<? super j_2, ? super Integer, Unit> function2) {
        super(3);
        this.$content = (Function2<j_2, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y0.h_2 scope = (y0.h_2) obj;
        j_2 composerObj = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(scope, "$this$OuterAccessoryContainer");
        // The previous output is reused only when nothing changed and the composer allows
        // skipping.
        if ((intValue & 81) == 16 && composerObj.r()) {
            composerObj.w();
        } else {
            // Flags 0 leave change detection to the wrapped content.
            Integer numObj = 0;
            this.$content.invoke(composerObj, numObj);
        }
        return Unit.INSTANCE;
    }
}

package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import wl.n_2;

import xl.k;
import xl.m_2;

/**
 * Content slot for an inner accessory container. It receives the container scope, the composer
 * and the change flags and invokes the wrapped content.
 *
 * @param $content The Composable function invoked with the composer.
 */
public final class InnerAccessoryContainerSlot extends m_2 implements n_2 {
    public final Function2<j_2, Integer, Unit> $content;

    public InnerAccessoryContainerSlot(Function2<? super j_2, ? super Integer, Unit> function2) {
        super(3);
        this.$content = (Function2<j_2, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y0.h_2 scope = (y0.h_2) obj;
        j_2 composerObj = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(scope, "$this$InnerAccessoryContainer");
        // The content is skipped only when the flags say unchanged and the composer permits
        // skipping.
        if ((intValue & 81) == 16 && composerObj.r()) {
            composerObj.w();
        } else {
            // The content gets flags 0 and therefore checks its own inputs.
            Integer numObj = 0;
            this.$content.invoke(composerObj, numObj);
        }
        return Unit.INSTANCE;
    }
}

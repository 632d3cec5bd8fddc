package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import wl.n_2;

import xl.k;
import xl.m_2;

/**
 * Represents the content of an outer accessory container for an item within a view.
 *
 * @param $content The Composable function that will be rendered within the accessory container.
 */
public final class OuterAccessoryContainerContent extends m_2 implements n_2 {
    public final Function2<j_2, Integer, Unit> $content;

    public OuterAccessoryContainerContent(Function2<? super j_2, ? super Integer, Unit> function2) {
        super(3);
        this.$content = (Function2<j_2, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y0.h_2 scope = (y0.h_2) obj;
        j_2 composerObj = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(scope, "$this$OuterAccessoryContainer");
        // Skipping happens only when the flags report no change and the composer allows it.
        if ((intValue & 81) == 16 && composerObj.r()) {
            composerObj.w();
        } else {
            // Passing 0 as flags makes the wrapped content determine its own changes rather than
            // inheriting them.
            Integer numObj = 0;
            this.$content.invoke(composerObj, numObj);
        }
        return Unit.INSTANCE;
    }
}

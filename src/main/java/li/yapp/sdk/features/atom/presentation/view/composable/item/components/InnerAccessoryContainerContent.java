/*
 * Adapts wrapped content to a three-argument container slot: each call checks that the scope is
 * non-null, then either calls composer.w() or runs the content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import wl.n_2;

import xl.k;
import xl.m_2;

/**
 * Content of an inner accessory container that invokes the wrapped composable content.
 *
 * @param $content The composable content rendered for the accessory.
 */
public final class InnerAccessoryContainerContent extends m_2 implements n_2 {
    public final Function2<j_2, Integer, Unit> $content;

    public InnerAccessoryContainerContent(Function2<? super j_2, ? super Integer, Unit> function2) {
        super(3);
        this.$content = (Function2<j_2, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y0.h_2 scope = (y0.h_2) obj;
        j_2 composerObj = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(scope, "$this$InnerAccessoryContainer");
        // With flags 16 the mask gives 16, so the content runs only when composer.r() is false.
        // With flags 17 the mask gives 17, so the content always runs.
        if ((intValue & 81) == 16 && composerObj.r()) {
            composerObj.w();
        } else {
            // The content gets flags 0, whatever flags came in.
            Integer numObj = 0;
            this.$content.invoke(composerObj, numObj);
        }
        return Unit.INSTANCE;
    }
}

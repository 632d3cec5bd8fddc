package li.yapp.sdk.features.atom.presentation.view.composable.space;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r2.s0_2;

import xl.k;
import xl.m_2;

/**
 * LayoutItemPlacer is a lambda function that places the given layout items shifted up by the
 * layout top offset of the main space state. Items whose bottom lies above that offset are
 * not placed.
 *
 * @param $layoutItems The list of layout items to be placed.
 * @param $spaceState The space state providing the layout top offset.
 */
public final class LayoutItemPlacer extends m_2 implements Function1 {
    public final List<MeasureResult.LayoutItem> $layoutItems;
    public final DradeZaState $spaceState;

    public LayoutItemPlacer(ArrayList list, DradeZaState spaceState) {
        super(1);
        this.$layoutItems = list;
        this.$spaceState = spaceState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        s0_2.a_2 placementScope = (s0_2.a_2) obj;
        k.f(placementScope, "$this$layout");
        for (MeasureResult.LayoutItem layoutItem : this.$layoutItems) {
            // Items are placed when their bottom is at or below the offset; for example offset 100
            // places an item with top 60 and height 50 at y -40.
            if (layoutItem.getPlaceable().e + layoutItem.getTop() >= this.$spaceState.getLayoutTopOffset$YappliSDK_release()) {
                s0_2.a_2.f(placementScope, layoutItem.getPlaceable(), layoutItem.getLeft(), layoutItem.getTop() - this.$spaceState.getLayoutTopOffset$YappliSDK_release());
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Supplies the key for each horizontal-scroll item, which is simply the item's index boxed as an
 * Integer.
 */
package app.atom.block;

import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;

import xl.k;
import xl.m_2;

public final class HorizontalScrollItemKeyLambda extends m_2 implements Function2 {

    /**
     * The function holds no state, so one shared instance serves every list.
     */
    public static final HorizontalScrollItemKeyLambda instance = new HorizontalScrollItemKeyLambda();

    public HorizontalScrollItemKeyLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Keys follow position rather than the item: if items are reordered, each key stays with
        // its slot.
        int intValue = ((Number) obj).intValue();
        k.f((HorizontalScrollBlockViewBlueprint.Item) obj2, "item");
        return Integer.valueOf(intValue);
    }
}

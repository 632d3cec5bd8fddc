/*
 * Given a MeasureItem, returns the run of ItemViewBlueprint entries that follows its index in
 * $items, each wrapped with its own index. When c0_2.F(start, items) is not an ItemViewBlueprint,
 * the shared e0_2.d value is returned instead.
 */
package dradeza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kl.c0_2;
import kl.e0_2;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;

public final class ItemRunSelector extends xl.m_2 implements Function1 {
    public final List<ViewBlueprint> $items;

    public ItemRunSelector(List<? extends ViewBlueprint> list) {
        super(1);
        this.$items = (List<ViewBlueprint>) list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pBlock) {
        MeasureItem block = (MeasureItem) pBlock;
        // A block index of -1 gives start 0, so the run is looked for from the beginning of the
        // list.
        int start = block.index + 1;
        List<ViewBlueprint> items = this.$items;
        if (c0_2.F(start, items) instanceof ItemViewBlueprint) {
            List<ViewBlueprint> subBlueprints = items.subList(start, items.size());
            Iterator<ViewBlueprint> it = subBlueprints.iterator();
            int runLength = 0;
            while (true) {
                if (!it.hasNext()) {
                    // Reaching the end means every remaining entry was an item. The -1 makes the
                    // check below use the whole tail.
                    runLength = -1;
                    break;
                }
                ViewBlueprint next = it.next();
                boolean isItem = next instanceof ItemViewBlueprint;
                if (!isItem) {
                    break;
                } else {
                    runLength++;
                }
            }
            int count = runLength;
            // For example, with [block, item, item, block] and block index 0, start is 1,
            // runLength is 2 and the range is 1..2. With [block, item, item], the loop yields -1,
            // count becomes 2, and the range is again 1..2.
            if (count <= 0) {
                count = subBlueprints.size();
            }
            IntRange intRange = new IntRange(start, (start + count) - 1);
            ArrayList<MeasureItem<ViewBlueprint>> destination = new ArrayList<>();
            for (int index : intRange) {
                ViewBlueprint runItem = items.get(index);
                MeasureItem<ViewBlueprint> measureItem;
                // This filter only drops entries when runLength was 0, because then count falls
                // back to the whole tail, which may hold non-items.
                if (runItem instanceof ItemViewBlueprint) {
                    measureItem = new MeasureItem<>(index, runItem);
                } else {
                    measureItem = null;
                }
                if (measureItem != null) {
                    destination.add(measureItem);
                }
            }
            return destination;
        }
        return e0_2.d;
    }
}

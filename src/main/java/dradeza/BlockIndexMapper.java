/*
 * Pairs each block of a vertical group with its position in a children list and returns the
 * resulting MeasureItem list. The group must be a VerticalGroupViewBlueprint, because invoke casts
 * it, and the argument to invoke is ignored. For every block the children are scanned again from
 * the start, so the work grows with the number of blocks times the number of children.
 */
package dradeza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kl.t_2;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;

public final class BlockIndexMapper extends xl.m_2 implements Function1 {
    public final List<ViewBlueprint> $children;
    public final GroupViewBlueprint $group;

    public BlockIndexMapper(GroupViewBlueprint $group, List<? extends ViewBlueprint> $children) {
        super(1);
        this.$group = $group;
        this.$children = (List<ViewBlueprint>) $children;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pIt) {
        Iterable<BlockViewBlueprint> blocks = (Iterable) ((VerticalGroupViewBlueprint) this.$group).getBlocks();
        ArrayList destination = new ArrayList<>(t_2.m(blocks));
        for (BlockViewBlueprint block : blocks) {
            Iterator<ViewBlueprint> it = this.$children.iterator();
            int index = 0;
            // position of the block in the children by identity, -1 when absent
            while (true) {
                if (it.hasNext()) {
                    // The comparison is by reference, so an equal but distinct child does not
                    // match, and the first identical occurrence gives the index.
                    if (it.next() != block) {
                        index++;
                        continue;
                    }
                } else {
                    // The end was reached without a match. For example, a block missing from three
                    // children gets -1, not 3, which is why later steps must handle -1.
                    index = -1;
                }
                destination.add(new MeasureItem(index, block));
                break;
            }
        }
        return destination;
    }
}

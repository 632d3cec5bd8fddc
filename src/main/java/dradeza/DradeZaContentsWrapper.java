/*
 * Captures every argument of a DradeZaContents call so the call can be repeated later with a new
 * composer. invoke ignores its second argument and passes the stored modifier, state, group list,
 * the three content slots and the new composer to DradeZaKt._access$DradeZaContents.
 */
package dradeza;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import wl.o_2;

public final class DradeZaContentsWrapper extends xl.m_2 implements Function2 {
    public final o_2<BlockViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> $blockContent;
    /**
     * These are the flags of the original call. They are re-sent on each invocation after the
     * change below.
     */
    public final int $changed;
    public final o_2<GroupViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> $groupContent;
    public final List<GroupViewBlueprint> $groups;
    public final o_2<ItemViewBlueprint, y1.f_2, l1.j_2, Integer, Unit> $itemContent;
    /**
     * This mask is passed through unchanged.
     */
    public final int $mask0;
    public final y1.f_2 $modifier;
    public final DradeZaState $state;

    /**
     * The three slots take a group, a block and an item blueprint respectively, each together with
     * a modifier, the composer and an int.
     */
    public DradeZaContentsWrapper(y1.f_2 modifier, DradeZaState dradeZaState, List<? extends GroupViewBlueprint> list, o_2<? super GroupViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> contentSlot, o_2<? super BlockViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> contentSlot2, o_2<? super ItemViewBlueprint, ? super y1.f_2, ? super l1.j_2, ? super Integer, Unit> contentSlot3, int changed, int mask0) {
        super(2);
        this.$modifier = modifier;
        this.$state = dradeZaState;
        this.$groups = (List<GroupViewBlueprint>) list;
        this.$groupContent = (o_2<GroupViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) contentSlot;
        this.$blockContent = (o_2<BlockViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) contentSlot2;
        this.$itemContent = (o_2<ItemViewBlueprint, y1.f_2, l1.j_2, Integer, Unit>) contentSlot3;
        this.$changed = changed;
        this.$mask0 = mask0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        l1.j_2 composer = (l1.j_2) $composer;
        // $changed | 1 sets bit 0 before aj.a_2.y is applied. For example, a stored 6 becomes 7,
        // and a stored 7 stays 7.
        DradeZaKt._access$DradeZaContents(this.$modifier, this.$state, this.$groups, this.$groupContent, this.$blockContent, this.$itemContent, composer, aj.a_2.y(this.$changed | 1), this.$mask0);
        return Unit.INSTANCE;
    }
}

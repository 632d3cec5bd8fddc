package li.yapp.sdk.features.atom.presentation.view.composable.space;

import dradeza.ContentSizeChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l1.i1_2;
import l1.j_2;
import l1.m3_2;

import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint;

import wl.o_2;

import xl.m_2;

import y1.f_2;

/**
 * Creates an [AtomSpaceItemProvider] from the current items, the density, the group, block
 * and item content and an object built from the space state.
 *
 * @param $density The density used when creating the [AtomSpaceItemProvider]
 * @param $groupContent The group content used when creating the [AtomSpaceItemProvider]
 * @param $blockContent The block content used when creating the [AtomSpaceItemProvider]
 * @param $itemContent The item content used when creating the [AtomSpaceItemProvider]
 * @param $itemsState The state that holds the items for the [AtomSpaceItemProvider]
 * @param $spaceState [DradeZaState] used when creating the [AtomSpaceItemProvider]
 */
public final class AtomSpaceProviderFactory extends m_2 implements Function0 {
    public final m3.c_2 $density;
    public final o_2<GroupViewBlueprint, f_2, j_2, Integer, Unit> $groupContent;
    public final o_2<BlockViewBlueprint, f_2, j_2, Integer, Unit> $blockContent;
    public final o_2<ItemViewBlueprint, f_2, j_2, Integer, Unit> $itemContent;
    public final m3_2<List<AtomSpaceItemProvider.Item>> $itemsState;
    public final DradeZaState $spaceState;

    public AtomSpaceProviderFactory(m3.c_2 density, o_2 contentSlot, o_2 contentSlot2, o_2 contentSlot3, i1_2 mutableState, DradeZaState dradeZaState) {
        super(0);
        this.$density = density;
        this.$groupContent = contentSlot;
        this.$blockContent = contentSlot2;
        this.$itemContent = contentSlot3;
        this.$itemsState = mutableState;
        this.$spaceState = dradeZaState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Items are read from the state when the factory runs, so a provider built later sees the
        // list current at that time; size changes go to the space state through the listener.
        return new AtomSpaceItemProvider(DradeZaKt._access$DradeZaContents$lambda$1(this.$itemsState), this.$density, this.$groupContent, this.$blockContent, this.$itemContent, new ContentSizeChangedListener(this.$spaceState));
    }
}

package li.yapp.sdk.features.atom.presentation.view.composable.space;

import b1.e0_2;

import dradeza.BlockIndexMapper;
import dradeza.ItemRunSelector;
import dradeza.MeasureItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kl.c0_2;
import kl.h0_2;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;

import r2.d0_2;

import xl.k;
import xl.m_2;

/**
 * GroupLayoutMeasurer is the measure function of the main space's lazy layout.
 *
 * It measures the group blueprints in order, vertical groups and other groups each in their
 * own way, until the measured content reaches the viewport height below the layout top offset
 * of the [DradeZaState]. Once an item of the last blueprint has been measured, the bottom of
 * the last measured group is reported to the space state. The measured items are then placed
 * with a [LayoutItemPlacer].
 *
 * @param $blueprints The list of [ViewBlueprint]s to measure.
 * @param $spaceState The current state of the main space.
 * @param $density The density used for measuring vertical groups.
 */
public final class GroupLayoutMeasurer extends m_2 implements Function2 {
    public final List<ViewBlueprint> $blueprints;
    public final DradeZaState $spaceState;
    public final m3.c_2 $density;

    public GroupLayoutMeasurer(List<? extends ViewBlueprint> list, DradeZaState spaceState, m3.c_2 density) {
        super(2);
        this.$blueprints = (List<ViewBlueprint>) list;
        this.$spaceState = spaceState;
        this.$density = density;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object groupEntry;
        e0_2 measureScope = (e0_2) obj;
        long constraints = ((m3.a_2) obj2).a;
        k.f(measureScope, "$this$LazyLayout");
        ArrayList result = new ArrayList<>();
        // Blueprints are paired with their index before filtering, so each group keeps its
        // position in the full list, which later index checks need.
        h0_2 indexedBlueprints = c0_2.h0(this.$blueprints);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = indexedBlueprints.iterator();
        while (iterator.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) iterator.next();
            ViewBlueprint viewBlueprint = (ViewBlueprint) indexedValue.b;
            if (viewBlueprint instanceof GroupViewBlueprint) {
                groupEntry = (GroupViewBlueprint) viewBlueprint;
            } else {
                groupEntry = null;
            }
            if (groupEntry != null) {
                groupEntry = new IndexedValue(indexedValue.a, groupEntry);
            }
            if (groupEntry != null) {
                arrayList.add(groupEntry);
            }
        }
        DradeZaState dradeZaState = this.$spaceState;
        // The content-size cache is cleared before each measure pass, so sizes from an earlier
        // pass are not reused.
        dradeZaState.resetContentSizeCache$YappliSDK_release();
        // Running bottom of the measured content; each group is measured starting from the
        // previous group's bottom.
        int i = 0;
        for (IndexedValue indexedGroup : (ArrayList<IndexedValue>) arrayList) {
            int groupIndex = indexedGroup.a;
            GroupViewBlueprint groupViewBlueprint = (GroupViewBlueprint) indexedGroup.b;
            MeasureResult measureResult;
            if (groupViewBlueprint instanceof VerticalGroupViewBlueprint) {
                List<ViewBlueprint> list = this.$blueprints;
                m3.c_2 density = this.$density;
                // The maximum height is extended by the top offset, so content scrolled above the
                // viewport still counts toward filling it.
                long childConstraints = m3.b_2.b(m3.a_2.h(constraints), m3.a_2.g(constraints) + dradeZaState.getLayoutTopOffset$YappliSDK_release(), 5);
                measureResult = DradeZaKt._access$measureVerticalGroup_7Fe8Tnw(
                        measureScope,
                        density,
                        i,
                        0, childConstraints, new MeasureItem<>(groupIndex, groupViewBlueprint), new BlockIndexMapper(groupViewBlueprint, list), new ItemRunSelector(list)
                );
            } else {
                measureResult = DradeZaKt._access$measureGroup_DIyivk0(
                        measureScope,
                        i,
                        0,
                        m3.b_2.b(m3.a_2.h(constraints), m3.a_2.g(constraints) + dradeZaState.getLayoutTopOffset$YappliSDK_release(), 5),
                        new MeasureItem<>(groupIndex, groupViewBlueprint));
            }
            i = measureResult.bottom;
            result.addAll(measureResult.layoutItems);
            // Measuring stops once content reaches the offset plus the viewport height; the
            // remaining groups are not measured this pass.
            if (i >= dradeZaState.getLayoutTopOffset$YappliSDK_release() + m3.a_2.g(constraints)) {
                break;
            }
        }
        // The full content size is known once an item of the last blueprint has been measured.
        boolean reachedLastBlueprint = false;
        Iterator it = result.iterator();
        while (it.hasNext()) {
            // Reaching the last blueprint's index means no further content exists below, so the
            // total height is final.
            if (((MeasureResult.LayoutItem) it.next()).getIndex() >= this.$blueprints.size() - 1) {
                reachedLastBlueprint = true;
                break;
            }
        }
        if (reachedLastBlueprint) {
            ListIterator listIterator = result.listIterator(result.size());
            MeasureResult.LayoutItem layoutItem;
            while (true) {
                if (listIterator.hasPrevious()) {
                    layoutItem = (MeasureResult.LayoutItem) listIterator.previous();
                    // The bottom is taken from the last GROUP item; if there is none this throws
                    // NoSuchElementException.
                    if (layoutItem.getType() == MeasureResult.LayoutItem.Type.GROUP) {
                        break;
                    }
                } else {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
            }
            // Top plus placeable height gives the content bottom, reported together with the
            // viewport height.
            dradeZaState.onContentsSizeFullMeasured$YappliSDK_release(layoutItem.getTop() + layoutItem.getPlaceable().e, m3.a_2.g(constraints));
        }
        // The layout always takes the full constraint size, whatever height was measured.
        return d0_2.c1(
                measureScope,
                m3.a_2.h(constraints),
                m3.a_2.g(constraints), new LayoutItemPlacer(result, dradeZaState));
    }
}

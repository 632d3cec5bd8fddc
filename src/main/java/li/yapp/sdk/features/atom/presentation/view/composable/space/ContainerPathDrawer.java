package li.yapp.sdk.features.atom.presentation.view.composable.space;

import e2.i0_2;
import e2.i_2;

import g2.a_2$b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.tg_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import xl.k;
import xl.m_2;

/**
 * Draws the content clipped to a path built from the space bounds and the rounded shapes of
 * the given containers. The container shapes are taken from the provider's bounds and
 * expressed relative to the space bounds, using each container's inner corner radius.
 *
 * @param $containers The list of containers
 * @param $provider The [AtomSpaceItemProvider] holding the bounds of the containers
 * @param $boundsState The bounds of the space as a mutable state
 */
public final class ContainerPathDrawer extends m_2 implements Function1 {
    public final List<AtomSpaceItemProvider.Item.Container> $containers;
    public final AtomSpaceItemProvider $provider;
    public final i1_2<d2.d_2> $boundsState;

    public ContainerPathDrawer(List<AtomSpaceItemProvider.Item.Container> list, AtomSpaceItemProvider atomSpaceItemProvider, i1_2<d2.d_2> mutableState) {
        super(1);
        this.$containers = list;
        this.$provider = atomSpaceItemProvider;
        this.$boundsState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        g2.c_2 drawScope = (g2.c_2) obj;
        k.f(drawScope, "$this$drawWithContent");
        List<AtomSpaceItemProvider.Item.Container> list = this.$containers;
        // With no containers the content is drawn unclipped; the clip path is built only when at
        // least one container exists.
        if (!list.isEmpty()) {
            Iterable iterable = list;
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                AtomSpaceItemProvider.Item.Container container = (AtomSpaceItemProvider.Item.Container) ((AtomSpaceItemProvider.Item) it.next());
                // A container with no recorded bounds in the provider adds no shape and is left
                // out of the clip.
                d2.d_2 containerBounds = this.$provider.blueprintBounds.get(container.getBlueprint());
                i0_2 containerPath = null;
                if (containerBounds != null) {
                    d2.d_2 boundsForLeft = (d2.d_2) this.$boundsState.getValue();
                    // Offsets are relative to the space bounds, so left 30 with a space left of 10
                    // gives 20.
                    float left = containerBounds.a - boundsForLeft.a;
                    d2.d_2 boundsForTop = (d2.d_2) this.$boundsState.getValue();
                    float top = containerBounds.b - boundsForTop.b;
                    d2.d_2 spaceBounds = (d2.d_2) this.$boundsState.getValue();
                    float spaceWidth = spaceBounds.c - spaceBounds.a;
                    float containerRight = containerBounds.c;
                    float spaceRight = spaceBounds.c;
                    // Equivalent to containerRight - spaceLeft; for example space 10..110 and
                    // container right 90 gives 100 + 90 - 110 = 80.
                    float right = spaceWidth + containerRight - spaceRight;
                    float spaceBottom = spaceBounds.d;
                    float spaceTop = spaceBounds.b;
                    // Equivalent to containerBottom - spaceTop, mirroring the right-hand edge
                    // calculation.
                    float bottom = (spaceBottom - spaceTop) + containerBounds.d - spaceBottom;
                    // The radii are passed in the order a, b, d, c of the inner corner radius, not
                    // in field order.
                    d2.e_2 roundRect = new d2.e_2(left, top, right, bottom, container.getInnerCornerRadius().a, container.getInnerCornerRadius().b, container.getInnerCornerRadius().d, container.getInnerCornerRadius().c);
                    i_2 roundRectPath = tg_2.g();
                    roundRectPath.l(roundRect);
                    containerPath = roundRectPath;
                }
                if (containerPath != null) {
                    arrayList.add(containerPath);
                }
            }
            i_2 path = tg_2.g();
            long origin = d2.c_2.b;
            d2.d_2 currentBounds = (d2.d_2) this.$boundsState.getValue();
            // The base path is a rectangle at the origin with the size of the space, matching the
            // relative coordinates of the containers.
            path.o(b5.d_2.h(origin, pg.a_2.i(currentBounds.c - currentBounds.a, currentBounds.d - currentBounds.b)));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                i_2 combined = tg_2.g();
                // Each container shape is combined in turn with operation 0; a failed combine
                // throws instead of drawing with a partial path.
                if (!combined.b(0, path, (i0_2) it2.next())) {
                    throw new IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
                }
                path = combined;
            }
            a_2$b drawContext = drawScope.C0();
            long previousSize = drawContext.a();
            // The canvas is saved before clipping and restored afterwards, and the previous size
            // is put back, so the clip affects only this content.
            drawContext.c().c();
            drawContext.a.a(path, 1);
            drawScope.h1();
            drawContext.c().o();
            drawContext.b(previousSize);
        } else {
            drawScope.h1();
        }
        return Unit.INSTANCE;
    }
}

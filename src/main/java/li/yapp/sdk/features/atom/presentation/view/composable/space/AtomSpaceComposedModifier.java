package li.yapp.sdk.features.atom.presentation.view.composable.space;

import a1.p_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import l1.i1_2;
import l1.j_2;

import dradeza.LayoutSizeCapture;

import wl.n_2;

import xl.k;
import xl.m_2;

import y1.f_2;

/**
 * A composed modifier for an Atom space: remembers a bounds state, passes it to a layout
 * callback and draws the content through a [ContainerPathDrawer] for the given containers.
 *
 * @param $containers The list of containers to be drawn.
 * @param $provider The provider for the atom space items to be drawn.
 */
public final class AtomSpaceComposedModifier extends m_2 implements n_2 {
    public final List<AtomSpaceItemProvider.Item.Container> $containers;
    public final AtomSpaceItemProvider $provider;

    public AtomSpaceComposedModifier(List<AtomSpaceItemProvider.Item.Container> list, AtomSpaceItemProvider atomSpaceItemProvider) {
        super(3);
        this.$containers = list;
        this.$provider = atomSpaceItemProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        f_2 modifier = (f_2) obj;
        j_2 composer = (j_2) obj2;
        ((Number) obj3).intValue();
        k.f(modifier, "$this$composed");
        composer.e(-2064166101);
        composer.e(-104285151);
        // Both values are remembered, so the bounds state and its callback persist across
        // recompositions and are created only on the first composition.
        Object rememberedBounds = composer.f();
        if (rememberedBounds == j_2.a_2.a) {
            rememberedBounds = p_2.C(d2.d_2.e);
            composer.A(rememberedBounds);
        }
        i1_2 mutableState = (i1_2) rememberedBounds;
        composer.E();
        composer.e(-104285094);
        Object rememberedCallback = composer.f();
        if (rememberedCallback == j_2.a_2.a) {
            // The callback writes into the same remembered bounds state that the drawer reads,
            // linking the layout result to the clip.
            rememberedCallback = new LayoutSizeCapture(mutableState);
            composer.A(rememberedCallback);
        }
        // The layout callback is applied before the draw modifier, so the drawer sees bounds
        // captured from this layout.
        f_2 drawModifier = androidx.compose.ui.draw.a_2.b(androidx.compose.ui.layout.c_2.a(modifier, (Function1) rememberedCallback), new ContainerPathDrawer(this.$containers, this.$provider, mutableState));
        // Closes the group opened for the callback, then the outer group from -2064166101.
        composer.E();
        composer.E();
        return drawModifier;
    }
}

package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.i1_2;

import m3.l_2;

import xl.m_2;

/**
 * Lambda that converts a measured size to dp with the given density and hands the result,
 * together with the size state, to the card item text container.
 *
 * density: the density used for the conversion.
 * sizeState: the mutable state passed on to the text container.
 */
public final class TextWidthUpdater extends m_2 implements Function1 {
    public final m3.c_2 $density;
    public final i1_2<m3.f_2> $sizeState;

    public TextWidthUpdater(m3.c_2 density, i1_2<m3.f_2> mutableState) {
        super(1);
        this.$density = density;
        this.$sizeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument arrives as a boxed wrapper whose field holds the packed measured size; it
        // is unpacked here before conversion.
        long packedSize = ((l_2) obj).a;
        // Only the component extracted by l_2.b is converted, so the stored value is a single dp
        // length, not a full size.
        float sizeDp = this.$density.p(l_2.b(packedSize));
        CardItemTextContainerKt._access$CardItemTextContainer$lambda$8(this.$sizeState, sizeDp);
        return Unit.INSTANCE;
    }
}

/*
 * Size-change callback that passes the measured width through density.p. It subtracts the
 * blueprint's gap, converted by Dp.getComposeDp, and the constant TitleButtonKt.a, then stores the
 * result in widthState as a DpValue for later composition to read.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l1.MutableState;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;

import m3.Density;
import m3.DpValue;
import m3.IntSize;

import xl.Lambda;

public final class TitleButtonWidthMeasurer extends Lambda implements Function1 {

    public final Density density;

    public final TitleButtonBlockViewBlueprint blueprint;

    public final MutableState<DpValue> widthState;

    public TitleButtonWidthMeasurer(Density density, TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint, MutableState<DpValue> mutableState) {
        super(1);
        this.density = density;
        this.blueprint = titleButtonBlockViewBlueprint;
        this.widthState = mutableState;
    }

    @Override
    public final Object invoke(Object o) {
        // The packed size keeps the width in its upper 32 bits
        int width = (int) (((IntSize) o).a >> 32);
        // The result is not clamped, so a gap plus TitleButtonKt.a wider than the measured width
        // gives a negative value.
        float availableWidth = this.density.p(width) - Dp.getComposeDp_D9Ej5fM(this.blueprint.getGap_La96OBg()) - TitleButtonKt.a;
        DpValue dpValue = new DpValue(availableWidth);
        this.widthState.setValue(dpValue);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a barcode item, its RectDp and a changed-flags int. When invoked with a composer, it calls
 * PointCardBarcodeKt's BarcodeArea accessor again with the same held rect and barcode.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

public final class BarcodeAreaLambda extends xl.m_2 implements Function2 {
    public final PointCardBlockViewBlueprint.Item.Barcode.Barcode_2 $barcode;
    public final RectDp $rect;
    /**
     * Flags passed in at construction; each invoke derives its forwarded flags from this value
     * rather than from the second argument.
     */
    public final int $$changed;

    public BarcodeAreaLambda(RectDp rectDp, PointCardBlockViewBlueprint.Item.Barcode.Barcode_2 barcode, int i) {
        super(2);
        this.$rect = rectDp;
        this.$barcode = barcode;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // Bit 0 is forced on before the value passes through aj.a_2.y, so a held 6 goes in as 7
        // and a held 7 stays 7.
        int changedFlags = aj.a_2.y(this.$$changed | 1);
        PointCardBarcodeKt._access$BarcodeArea(this.$rect, this.$barcode, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

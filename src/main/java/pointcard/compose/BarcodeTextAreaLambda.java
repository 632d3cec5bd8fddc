/*
 * Holds a barcode item and a changed-flags int. When invoked with a composer, it calls
 * PointCardBarcodeKt's TextArea accessor for that barcode.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

public final class BarcodeTextAreaLambda extends xl.m_2 implements Function2 {
    public final PointCardBlockViewBlueprint.Item.Barcode $barcode;
    public final int $$changed;

    public BarcodeTextAreaLambda(PointCardBlockViewBlueprint.Item.Barcode barcode, int i) {
        super(2);
        this.$barcode = barcode;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // The held flags get bit 0 ORed in first; for example 4 becomes 5 before aj.a_2.y sees it.
        int changedFlags = aj.a_2.y(this.$$changed | 1);
        PointCardBarcodeKt._access$TextArea(this.$barcode, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

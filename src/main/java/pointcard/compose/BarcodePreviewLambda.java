/*
 * Holds only a changed-flags int and, when invoked with a composer, runs BarcodeKt's Preview
 * accessor with it.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.BarcodeKt;

public final class BarcodePreviewLambda extends xl.m_2 implements Function2 {
    public final int $$changed;

    public BarcodePreviewLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // Bit 0 of the held flags is set before conversion, so 0 goes in as 1.
        BarcodeKt._access$Preview(composer, aj.a_2.y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

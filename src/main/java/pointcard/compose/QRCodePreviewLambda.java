/*
 * Holds only a changed-flags int and, when invoked, runs PointCardQRCodeKt's Preview accessor with
 * the given composer.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

public final class QRCodePreviewLambda extends xl.m_2 implements Function2 {
    public final int $$changed;

    public QRCodePreviewLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // The held flags get bit 0 set first, so 0 goes in as 1.
        PointCardQRCodeKt._access$Preview(composer, aj.a_2.y(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

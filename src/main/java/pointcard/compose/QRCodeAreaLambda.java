/*
 * Holds a QR code item and a changed-flags int. When invoked with a composer, it calls
 * PointCardQRCodeKt's QrCodeArea accessor for that code.
 */
package pointcard.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

public final class QRCodeAreaLambda extends xl.m_2 implements Function2 {
    public final PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 $code;
    public final int $$changed;

    public QRCodeAreaLambda(PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 code, int i) {
        super(2);
        this.$code = code;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        ((Number)obj2).intValue();
        // Bit 0 is ORed into the held flags before aj.a_2.y; a held 2 becomes 3.
        int changedFlags = aj.a_2.y(this.$$changed | 1);
        PointCardQRCodeKt._access$QrCodeArea(this.$code, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

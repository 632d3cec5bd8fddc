/*
 * Wraps a call to the TextArea composable of the point card QR code as a two-argument function. It
 * captures the modifier, the QR code item and the change flags, so the call can be repeated with
 * only a composer and an int.
 */
package pointcard.compose;

import aj.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import xl.m_2;

import y1.f_2;

public final class PointTextAreaLambda extends m_2 implements Function2 {
    public final int $$changed;
    public final f_2 $modifier;
    public final PointCardBlockViewBlueprint.Item.QRCode $qrCode;

    public PointTextAreaLambda(f_2 modifier, PointCardBlockViewBlueprint.Item.QRCode qRCode, int i10) {
        super(2);
        this.$modifier = modifier;
        this.$qrCode = qRCode;
        this.$$changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The generic entry unboxes the second argument, delegates, and always returns Unit.
        invoke((j_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int i10) {
        // The stored flags are ORed with 1 and passed through a_2.y before use; the int given to
        // invoke is ignored.
        int updatedFlags = a_2.y(this.$$changed | 1);
        PointCardQRCodeKt._access$TextArea(this.$modifier, this.$qrCode, composer, updatedFlags);
    }
}

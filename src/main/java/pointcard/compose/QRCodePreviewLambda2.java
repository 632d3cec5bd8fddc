/*
 * Holds change flags so that the QR code Preview composable can be called as a two-argument
 * function. Invoking it calls QRCodeKt's Preview accessor with the composer and with the flags
 * ORed with 1 and passed through a_2.y; the int argument is ignored.
 */
package pointcard.compose;

import aj.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.QRCodeKt;

import xl.m_2;

public final class QRCodePreviewLambda2 extends m_2 implements Function2 {
    public final int $$changed;

    public QRCodePreviewLambda2(int i10) {
        super(2);
        this.$$changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((j_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int i10) {
        QRCodeKt._access$Preview(composer, a_2.y(this.$$changed | 1));
    }
}

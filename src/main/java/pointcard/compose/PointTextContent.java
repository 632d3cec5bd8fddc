/*
 * Lays out a point card's point text as one row: the unit label, then an element sized from 8 dp,
 * then the point value. Both texts get a WithAlignmentLineElement on the same alignment line.
 * Padding comes from the QR code item's point text margin after reverseHorizontal, and the row
 * arrangement comes from the reversed text alignment. The row node is emitted by direct calls on
 * the composer, so the order of those calls between the measure policy and the final E calls must
 * stay as it is.
 */
package pointcard.compose;

import a3.x_2;

import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.ui.node.d_2$a;

import com.google.android.gms.internal.vision.t0_2;

import e2.w_2;

import j1.d1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;
import l1.k0_2;
import l1.r2_2;
import l1.t1_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import r2.b0_2;

import t2.e_2$a_2$a;

import xl.k;
import xl.m_2;

import y0.c1_2;

import y1.f_2;

public final class PointTextContent extends m_2 implements Function2 {
    public final PointCardBlockViewBlueprint.Item.QRCode $qrCode;
    public final PointCardBlockViewBlueprint.PointText $this_run;

    public PointTextContent(PointCardBlockViewBlueprint.Item.QRCode qrCode, PointCardBlockViewBlueprint.PointText pointText) {
        super(2);
        this.$qrCode = qrCode;
        this.$this_run = pointText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((j_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int i10) {
        // skip when nothing changed and the composer allows skipping
        if ((i10 & 11) == 2 && composer.r()) {
            composer.w();
            return;
        }
        f_2.a_2 modifierCompanion = f_2.a_2.b;
        f_2 baseModifier = h_2.t(h_2.f(modifierCompanion));
        // The margin is read from $qrCode's point text, while the alignment, texts and fonts below
        // come from $this_run; the two need not be the same object.
        f_2 modifierPadding = ModifierExtKt.padding(baseModifier, this.$qrCode.getPointText().getAppearance().getMargin().reverseHorizontal());
        PointCardBlockViewBlueprint.PointText pointText = this.$this_run;
        y0.b_2.d_2 arrangement = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance().getAlignment().reverse());
        composer.e(693286680);
        b0_2 measurePolicy = c1_2.a(arrangement, y1.a_2.a_3.j, composer);
        composer.e(-1323940314);
        int compositeKeyHash = composer.B();
        t1_2 curCompositionLocalMap = composer.y();
        d_2$a nodeConstructor = t2.e_2.a_2.b_5;
        t1.a_2 materialized = r2.q_2.b(modifierPadding);
        // Unless composer.t() is an l1.d_2, t0_2.s() is called and the method ends with an
        // exception; throw null ends it if that call returns.
        if (!(composer.t() instanceof l1.d_2)) {
            t0_2.s();
            throw null;
        }
        composer.q();
        // When composer.k() holds, a new node is made from nodeConstructor; otherwise z() is
        // called instead.
        if (composer.k()) {
            composer.u(nodeConstructor);
        } else {
            composer.z();
        }
        b0.l_2.D(composer, measurePolicy, t2.e_2.a_2.e);
        b0.l_2.D(composer, curCompositionLocalMap, t2.e_2.a_2.d_4);
        e_2$a_2$a setCompositeKeyHash = t2.e_2.a_2.f;
        // setCompositeKeyHash is applied either when composer.k() holds or when k.a, given the
        // composer.f() value and compositeKeyHash, returns false.
        if (composer.k() || !k.a(composer.f(), Integer.valueOf(compositeKeyHash))) {
            androidx.collection.c_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        materialized.invoke(new r2_2(composer), composer, (Integer) 0);
        composer.e(2058660585);
        f_2 modifierAlignmentLine = h_2.u();
        r2.j_2 parentAlignmentLine = r2.b_2.b_5;
        f_2 modifierThen = modifierAlignmentLine.then(new WithAlignmentLineElement(parentAlignmentLine));
        // The unit label takes its colour, style and weight from the main text font and only its
        // size from the unit text font, so both texts always share colour and weight.
        String pointUnitText = pointText.getPointUnitText();
        long unitTextColor = w_2.b(pointText.getAppearance().getText().getFont().getColor());
        long composeSp_XSAIIZE = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont().getSize_Y_1eIUA());
        int fontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
        f3.p_2 fontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
        k0_2 localTextStyle = d1_2.a_5;
        // Both texts build their style with x_2.a from the value composer.n returns for
        // localTextStyle, so both start from that same base.
        d1_2.b(pointUnitText, modifierThen, unitTextColor, composeSp_XSAIIZE, new f3.n_2(fontStyle), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, x_2.a(4, 16711679, 0L, 0L, 0L, 0L, null, (x_2) composer.n(localTextStyle), null, null, null), composer, 0, 0, 65472);
        // The 8 dp element is emitted between the unit label and the value.
        androidx.collection.d_2.d(h_2.q(modifierCompanion, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer);
        f_2 modifierThen2 = h_2.w(modifierCompanion).then(new WithAlignmentLineElement(parentAlignmentLine));
        String pointText2 = pointText.getPointText();
        long pointTextColor = w_2.b(pointText.getAppearance().getText().getFont().getColor());
        long composeSp_XSAIIZE2 = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
        int fontStyle2 = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
        f3.p_2 fontWeight2 = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
        // Apart from its own text and size, the value differs from the unit label only in its
        // modifier, which starts from h_2.w, in l3.e_2(6), and in the last int passed.
        d1_2.b(pointText2, modifierThen2, pointTextColor, composeSp_XSAIIZE2, new f3.n_2(fontStyle2), fontWeight2, null, 0L, null, new l3.e_2(6), 0L, 0, false, 0, 0, null, x_2.a(4, 16711679, 0L, 0L, 0L, 0L, null, (x_2) composer.n(localTextStyle), null, null, null), composer, 0, 0, 64960);
        // These closing calls E, F, E, E run after both texts and stand against the three e calls
        // and the q call made earlier.
        composer.E();
        composer.F();
        composer.E();
        composer.E();
    }
}

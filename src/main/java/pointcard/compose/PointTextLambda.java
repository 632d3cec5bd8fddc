/*
 * Lays out one horizontal row for a barcode card: a unit label, an 8 dp gap, then the point value.
 * Width weight and padding come from the held barcode's point text margin, mirrored left to right.
 * Arrangement, texts, colours and sizes come from the separately held PointText. The row node
 * follows a fixed order: groups opened, node created or reused, measure policy, locals and key
 * hash set, content invoked, then groups closed in reverse.
 */
package pointcard.compose;

import a3.x_2;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.node.d_2$a;

import com.google.android.gms.internal.vision.t0_2;

import e2.w_2;

import j1.d1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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

import y0.c1_2;

public final class PointTextLambda extends xl.m_2 implements Function2 {
    public final PointCardBlockViewBlueprint.Item.Barcode $barcode;
    public final PointCardBlockViewBlueprint.PointText $pointText;

    public PointTextLambda(PointCardBlockViewBlueprint.Item.Barcode barcode, PointCardBlockViewBlueprint.PointText pointText) {
        super(2);
        this.$barcode = barcode;
        this.$pointText = pointText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l1.j_2 composer = (l1.j_2)obj;
        // 0xB keeps bits 0, 1 and 3; only the value 2, with composer.r() returning true, sends
        // control to composer.w(), and the whole row is skipped.
        if ((((Number)obj2).intValue() & 0xB) == 2 && composer.r()) {
            composer.w();
        } else {
            y1.f_2.a_2 companion = y1.f_2.a_2.b;
            y1.f_2 modifier = androidx.compose.foundation.layout.h_2.t(companion);
            // The weight is the constant 1.0, so the positive check always passes and the clamp
            // leaves it at 1.0.
            float f = 1.0f;
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException(("invalid weight " + f + "; must be greater than zero").toString());
            }
            if (f > Float.MAX_VALUE) {
                f = Float.MAX_VALUE;
            }
            // Weight is applied before padding, and the padding is the margin with its left and
            // right sides swapped by reverseHorizontal.
            modifier = ModifierExtKt.padding(modifier.then(new LayoutWeightElement(f, true)),
                    this.$barcode.getPointText().getAppearance().getMargin().reverseHorizontal());
            PointCardBlockViewBlueprint.PointText pointText = this.$pointText;
            // The alignment is reversed before it becomes a horizontal arrangement, so the content
            // sits on the opposite side from the stored alignment.
            y0.b_2.d_2 composeArrangementHorizontal = HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance().getAlignment().reverse());
            composer.e(693286680);
            // The measure policy is built from that arrangement and the vertical value
            // y1.a_2.a_3.j, inside the outer group opened just above.
            b0_2 rowColumnMeasurePolicy = c1_2.a(composeArrangementHorizontal, y1.a_2.a_3.j, composer);
            composer.e(-1323940314);
            // The key hash and the local map are read before the node is emitted, because both are
            // written onto the node further down.
            int compositeKeyHash = composer.B();
            t1_2 localMap = composer.y();
            t2.e_2.W.getClass();
            d_2$a constructor = t2.e_2.a_2.b_5;
            t1.a_2 content = r2.q_2.b(modifier);
            // composer.t() must be an l1.d_2; otherwise t0_2.s() runs and the null throw ends the
            // call.
            if (!(composer.t() instanceof l1.d_2)) {
                t0_2.s();
                throw null;
            }
            composer.q();
            // When composer.k() is true, a new node is built from the constructor; otherwise
            // composer.z() is called and the existing node is reused.
            if (composer.k()) {
                composer.u(constructor);
            } else {
                composer.z();
            }
            // The measure policy, then the local map, are set on the node through the matching
            // t2.e_2.a_2 setters.
            b0.l_2.D(composer, rowColumnMeasurePolicy, t2.e_2.a_2.e);
            b0.l_2.D(composer, localMap, t2.e_2.a_2.d_4);
            e_2$a_2$a setCompositeKeyHash = t2.e_2.a_2.f;
            // The key hash is written only when composer.k() is true or the stored value differs
            // from it, which avoids rewriting an unchanged hash.
            if (composer.k() || !xl.k.a(composer.f(), compositeKeyHash)) {
                androidx.collection.c_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(new r2_2(composer), composer, Integer.valueOf(0));
            composer.e(2058660585);
            // Row content: unit text, 8dp spacer, point text
            y1.f_2 baseModifier = androidx.compose.foundation.layout.h_2.u();
            r2.j_2 alignmentLine = r2.b_2.b_5;
            // The unit and point texts both carry WithAlignmentLineElement on the same line
            // r2.b_2.b_5, so the two labels align on one shared line.
            y1.f_2 unitTextModifier = baseModifier.then(new WithAlignmentLineElement(alignmentLine));
            String pointUnitText = pointText.getPointUnitText();
            // The unit label takes its colour, style and weight from the main text font; only its
            // size comes from the unitText font.
            long unitTextColor = w_2.b(pointText.getAppearance().getText().getFont().getColor());
            long unitFontSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont().getSize_Y_1eIUA());
            int fontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            f3.p_2 fontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            k0_2 localTextStyle = d1_2.a_5;
            // Each label's style is made by x_2.a on top of the value read for d1_2.a_5, so the
            // appearance values above override that base.
            x_2 unitTextStyle = x_2.a(4, 16711679, 0L, 0L, 0L, 0L, null, (x_2)composer.n(localTextStyle), null, null, null);
            d1_2.b(pointUnitText, unitTextModifier, unitTextColor, unitFontSize, new f3.n_2(fontStyle), fontWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, unitTextStyle, composer, 0, 0, 65472);
            androidx.collection.d_2.d(androidx.compose.foundation.layout.h_2.q(companion,
                    Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer);
            // Only the point text uses h_2.w(companion) as its base, while the unit text started
            // from h_2.u().
            y1.f_2 pointTextModifier = androidx.compose.foundation.layout.h_2.w(companion).then(new WithAlignmentLineElement(alignmentLine));
            String pointText2 = pointText.getPointText();
            long pointTextColor = w_2.b(pointText.getAppearance().getText().getFont().getColor());
            long pointFontSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
            int fontStyle2 = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
            f3.p_2 fontWeight2 = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
            x_2 pointTextStyle = x_2.a(4, 16711679, 0L, 0L, 0L, 0L, null, (x_2)composer.n(localTextStyle), null, null, null);
            // Compared with the unit text, the point text also passes l3.e_2(6) and ends with the
            // mask 64960 instead of 65472.
            d1_2.b(pointText2, pointTextModifier, pointTextColor, pointFontSize, new f3.n_2(fontStyle2), fontWeight2, null, 0L, null,
                    new l3.e_2(6), 0L, 0, false, 0, 0, null, pointTextStyle, composer, 0, 0, 64960);
            // These four calls close, in reverse order, the three composer.e groups and the
            // composer.q call opened above; dropping or reordering any of them leaves the
            // structure unbalanced.
            composer.E();
            composer.F();
            composer.E();
            composer.E();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws the barcode point card and holds two pieces the other cards share: PointCardFrame, which
 * the QR code and signed-out cards also use, and TextArea, which the QR code card also uses.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint

/**
 * A point card with the member's points over their code drawn as a barcode, and the card's text
 * under it.
 */
@Composable
fun PointCardBarcode(modifier: Modifier, blueprint: PointCardBlockViewBlueprint.Item.Barcode) {
    PointCardFrame(modifier) {
        TextArea(blueprint.pointText)
        // The code gets its padding from the rect passed to BarcodeArea and stretches to the
        // card's width inside it; its value, type, size and text setting go on to Barcode.
        BarcodeArea(RectDp(Dp(16f), Dp(8f), Dp(16f), Dp(8f)), blueprint.code)
        blueprint.accessoryText?.let { AccessoryText(it) }
    }
}

/** The code, [rect] away from the card's sides. */
@Composable
private fun BarcodeArea(rect: RectDp, barcode: PointCardBlockViewBlueprint.Item.Barcode.Code) {
    Barcode(
        Modifier
            .padding(rect.left.composeDp, rect.top.composeDp, rect.right.composeDp, rect.bottom.composeDp)
            .fillMaxWidth(),
        barcode.code,
        barcode.codeType,
        barcode.size,
        barcode.hideText,
    )
}

/** The card: a rounded white frame, its content centred one below the other. */
@Composable
internal fun PointCardFrame(modifier: Modifier, content: @Composable () -> Unit) {
    // The background comes before the padding, so the white rounded area includes the 12 dp above
    // and below the content; the shape only rounds the background and does not clip the content.
    Column(
        modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

/** The points and, 8 dp after them, their unit, on one baseline. */
@Composable
internal fun TextArea(pointText: PointCardBlockViewBlueprint.PointText) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
        // Both texts align by baseline, so the bold points and the unit share one line even at
        // different sizes; with Arrangement.End and 16 dp side padding, they sit at the row's end.
        Text(
            pointText.pointText,
            Modifier.alignByBaseline(),
            color = Color(pointText.color),
            fontSize = pointText.size.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.width(8.dp))
        Text(pointText.pointUnitText, Modifier.alignByBaseline(), color = Color(pointText.color), fontSize = pointText.unitSize.sp)
    }
}

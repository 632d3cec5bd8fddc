/*
 * Draws the QR code point card from the shared PointCardFrame and TextArea, with QRCode in the
 * middle.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint

/**
 * A point card with the member's points over their code drawn as a QR code, and the card's text
 * under it.
 */
@Composable
fun PointCardQRCode(modifier: Modifier, blueprint: PointCardBlockViewBlueprint.Item.QRCode) {
    PointCardFrame(modifier) {
        TextArea(blueprint.pointText)
        QrCodeArea(blueprint.code)
        blueprint.accessoryText?.let { AccessoryText(it) }
    }
}

/** The QR code, 12 dp clear of what is around it. */
@Composable
private fun QrCodeArea(code: PointCardBlockViewBlueprint.Item.QRCode.Code) {
    // The 12 dp padding wraps the code, so a 160 dp code takes 184 dp of height in the card.
    QRCode(Modifier.padding(12.dp), code.code, code.size.composeDp)
}

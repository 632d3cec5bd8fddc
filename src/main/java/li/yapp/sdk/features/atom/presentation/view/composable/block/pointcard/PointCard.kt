/*
 * Picks which point card to draw from the latest item of the blueprint's flow, collected as
 * Compose state so that each new item recomposes the block.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A point card block: a placeholder while the member loads, then their card (barcode or QR
 * code), the sign-in state of a member signed out, or the error.
 */
@Composable
fun PointCard(modifier: Modifier, blueprint: PointCardBlockViewBlueprint, atomInterface: AtomInterface) {
    // The initial value null stands until the flow emits, and while it stands the loading
    // placeholder shows.
    val item by blueprint.item.collectAsState(null)
    // Every state but the error gets 16 dp at the sides and 8 dp above and below; the error gets
    // the block's modifier as it came.
    val cardModifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    when (val shown = item) {
        null -> PointCardLoading(cardModifier)
        is Item.Barcode -> PointCardBarcode(cardModifier, shown)
        is Item.QRCode -> PointCardQRCode(cardModifier, shown)
        is Item.NoLogin -> PointCardNoLogin(cardModifier, shown, atomInterface)
        is Item.Error -> PointCardError(modifier, shown)
    }
}

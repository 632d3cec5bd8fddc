/*
 * Renders a Popup in its selected state for the Compose preview, with fixed sample text and
 * colours so its layout can be checked in the IDE.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.graphics.Color

@Composable
@Preview
fun PopupPreview() {
    // Sample values only, for the Compose preview.
    Popup(modifier = Modifier, selected = true, title = "5,735", date = "2024/05/21", borderColor = Color.Blue, textColor = Color.Black)
}

package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import e2.u_2

@Composable
@Preview
fun PopupPreview() {
    // Sample values only, for the Compose preview; note the date and title arguments hold swapped
    // kinds of text.
    Popup(modifier = Modifier, top = true, date = "5,735", title = "2024/05/21", backgroundColor = u_2.i, textColor = u_2.k_2)
}

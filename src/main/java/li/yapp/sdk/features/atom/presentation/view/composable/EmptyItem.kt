/*
 * Shows a message as centred black 14sp text on a white pill-shaped background, inset by padding
 * inside a box, with a design-time preview.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmptyItem(
    modifier: Modifier,
    message: String
) {

    // Used as both the outer vertical padding and the corner radius; one line of 14sp text with
    // 8dp vertical padding is shorter than 80dp, so the ends round fully.
    val itemHeight = 40.dp
    Box(
        modifier = modifier
            .padding(
                horizontal = 20.dp,
                vertical = itemHeight
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Background comes before padding, so the white fill covers the 32dp and 8dp inner padding
        // too.
        Text(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(itemHeight))
                .padding(
                    horizontal = 32.dp,
                    vertical = 8.dp
                ),
            text = message,
            fontSize = 14.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    EmptyItem(
        modifier = Modifier,
        message = "Preview"
    )
}

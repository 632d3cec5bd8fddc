package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Height and width are plain numbers read as dp; the bar keeps the given height across the full
 * width, with a centred strip of the given width.
 */
@Composable
fun Bar(modifier: Modifier, selected: Boolean, height: Float, width: Float, selectedColor: Color, unselectedColor: Color) {
    Box(
        modifier = modifier
            .height(height.dp)
            .fillMaxWidth(), contentAlignment = Alignment.Center
    ) {
        Spacer(
            modifier = Modifier
                .width(width.dp)
                .fillMaxHeight(fraction = 1F)
                .background(color = if (selected) selectedColor else unselectedColor)
        )
    }
}

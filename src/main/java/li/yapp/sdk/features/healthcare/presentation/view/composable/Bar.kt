package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Height and width are fractions of the bar's place: a strip of that share of its height, standing
 * on its bottom, and of that share of its width, centred.
 */
@Composable
fun Bar(modifier: Modifier, selected: Boolean, height: Float, width: Float, selectedColor: Color, unselectedColor: Color) {
    Box(
        modifier = modifier
            .fillMaxWidth(), contentAlignment = Alignment.BottomCenter
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth(fraction = width)
                .fillMaxHeight(fraction = height)
                .background(color = if (selected) selectedColor else unselectedColor)
        )
    }
}

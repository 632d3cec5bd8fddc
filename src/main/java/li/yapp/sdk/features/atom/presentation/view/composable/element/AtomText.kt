package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text of an atom element in its ARGB [color] (0: black) and [size] in sp (0: the default). */
@Composable
fun AtomText(modifier: Modifier, text: String, color: Int, size: Float) {
    Text(
        modifier = modifier,
        text = text,
        color = if (color == 0) Color.Black else Color(color),
        fontSize = if (size > 0f) size.sp else TextUnit.Unspecified,
    )
}

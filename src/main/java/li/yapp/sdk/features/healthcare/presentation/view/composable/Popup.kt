/*
 * Shows a small white label with a border and two centered lines, a title above a date. selected
 * only switches visibility through alpha, so the label keeps its size and place in the layout
 * either way.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

@Composable
fun Popup(
    modifier: Modifier,
    selected: Boolean,
    title: String,
    date: String,
    borderColor: Color,
    textColor: Color
){
    // Order matters: alpha comes first, so it fades the border, fill and text together. Padding
    // comes last, insetting the texts inside the border and background. defaultMinSize keeps the
    // label at least 70 by 40 dp even with short strings.
    Column(
        modifier
            .defaultMinSize(minWidth = 70.dp, minHeight = 40.dp)
            // Hidden but still laid out when not selected
            .alpha(if (selected) 1.0f else 0.0f)
            .border(
                BorderStroke(1.dp, borderColor),
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                Color.White,
                RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Both lines use a 12sp line height to keep them tight. The title is 12sp at weight 500,
        // and the date is 11sp at weight 400.
        Text(
            text = title,
            modifier = Modifier,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            lineHeight = 12.sp
        )
        Text(
            text = date,
            modifier = Modifier,
            color = textColor,
            fontSize = 11.sp,
            fontWeight = FontWeight(400),
            lineHeight = 12.sp
        )
    }
}

@Preview
@Composable
private fun PreviewPopup() {
    YappliTheme {

    }
}

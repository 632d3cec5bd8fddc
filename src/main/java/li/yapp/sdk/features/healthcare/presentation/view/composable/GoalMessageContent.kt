/*
 * Draws the goal-reached line: a check-circle icon followed by the goal string, side by side and
 * vertically centred, 8dp below whatever sits above it. Both colours arrive as ready Color values,
 * so the caller picks them. TargetStepView passes its current graph colour for the icon and the
 * background font colour for the text.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

@Composable
internal fun GoalMessageContent(
    iconColor: Color,  // parse color before
    textColor: Color
) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding leaves a 2dp gap between the icon and the label.
        Icon(
            painter = painterResource(R.drawable.ic_circle_check),
            contentDescription = "walk",
            modifier = Modifier.padding(end = 2.dp),
            tint = iconColor
        )
        Text(
            text = stringResource(R.string.healthcare_goal),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            lineHeight = 21.sp
        )
    }
}

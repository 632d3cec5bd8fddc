/*
 * Shows the walk icon tinted with the given colour, 8dp below the item above it. TargetStepView
 * displays it under the step count while progress is below 1f, and swaps it for GoalMessageContent
 * once progress reaches 1f.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

@Composable
internal fun WalkIconContent(
    tint: Color
) {
    Icon(
        painter = painterResource(R.drawable.ic_walk),
        contentDescription = "walk",
        modifier = Modifier.padding(top = 8.dp),
        tint = tint
    )
}

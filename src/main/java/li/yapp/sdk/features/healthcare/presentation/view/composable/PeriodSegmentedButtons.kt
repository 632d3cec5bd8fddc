/*
 * Draws a two-part toggle for choosing a Period. A rounded Row holds one equal-width, tappable
 * segment for each Period entry, and the segment matching period gets the selected fill and a
 * border. The composable keeps no state of its own: a tap only reports the tapped Period through
 * onPeriodSelected. The caller must store that value and pass it back as period for the highlight
 * to move.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PeriodSegmentedButtons(
    modifier: Modifier = Modifier,
    uiParams: SegmentedButtonsParams,
    period: Period = Period.WEEK,
    onPeriodSelected: (Period) -> Unit = {}
) {
    // The Row's background and clip use the same 8dp corners, so the segment fills are cut to the
    // rounded outline instead of showing square corners. selectableGroup marks the segments as one
    // group of choices for accessibility.
    Row(
        modifier
            .selectableGroup()
            .background(uiParams.backgroundColor, shape = RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Period.entries.forEach {

            val selected = it == period
            // weight(1f) on every segment splits the row evenly, so two entries each take half the
            // width. The selectable onClick passes this segment's own Period to the callback.
            val buttonModifier = Modifier
                .weight(1f)
                .selectable(
                    selected = selected,
                    onClick = { onPeriodSelected(it) }
                )
                .background(
                    color = if (selected) uiParams.selectedColor else Color.White
                )
                .then(
                    // Only the selected segment gets a border, rounded on its outer side
                    if (selected) Modifier.border(
                        width = 1.dp, color = uiParams.borderColor, shape = when (it) {
                            // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart
                            // in that order. So WEEK rounds its start corners, MONTH its end
                            // corners, both matching the Row's 8dp clip. The when has no else, so
                            // a new Period entry needs its own branch here.
                            Period.WEEK -> RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp)
                            Period.MONTH -> RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp)
                        }
                    )
                    else Modifier)

            // fillMaxHeight stretches the Box that carries the selectable modifier to the full row
            // height, so the whole segment is filled and tappable, not just the text.
            Box(buttonModifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(it.stringRes),
                    modifier = Modifier,
                    color = uiParams.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 21.sp
                )
            }
        }
    }
}

/**
 * Previews the default WEEK selection with default colors at a 40dp height.
 */
@Preview
@Composable
private fun PreviewPeriodSegmentedButtons_Week() {
    PeriodSegmentedButtons(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        uiParams = SegmentedButtonsParams()
    )
}

/**
 * Same as the WEEK preview but with MONTH selected, to check the end-side border shape.
 */
@Preview
@Composable
private fun PreviewPeriodSegmentedButtons_Month() {
    PeriodSegmentedButtons(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        uiParams = SegmentedButtonsParams(),
        period = Period.MONTH
    )
}

/*
 * Renders a step-count history card: a period toggle, the visible date range and a bar graph, all
 * coloured from the given appearance. The selected period and the tapped bar index are held as
 * remembered local state. The period decides how many trailing entries of the input list are
 * shown. It also sets the bar spacing and whether bars get labels. Changing the period clears the
 * bar selection, so a popup index never points into a different slice of data.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import li.yapp.sdk.core.presentation.extension.alphaBlending
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.introduction.presentation.model.GraphData

@Composable
internal fun StepHistoryView(
    list: List<GraphData>,
    appearance: HealthData.Appearance,
) {
    // Starts on the weekly view; remember keeps the choice across recompositions but not if this
    // composable leaves the composition.
    var period by remember { mutableStateOf(Period.WEEK) }
    // Null means no bar popup is shown; otherwise it is an index into the trimmed list below.
    var selectedBarIndex by remember { mutableStateOf<Int?>(null) }

    // Shadows the parameter with only the last period.value entries; if the input is shorter,
    // takeLast returns all of it.
    val list = list.takeLast(period.value)

    // The empty check keeps first() and last() from throwing on an empty list; the text then shows
    // nothing.
    val dateRange = if (list.isNotEmpty()) {
        "${list.first().date}〜${list.last().date}"
    } else {
        ""
    }

    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.parse(appearance.background.color))
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
    ) {
        PeriodSegmentedButtons(
            modifier = Modifier
                .height(40.dp)
                .padding(start = 24.dp, end = 24.dp),
            uiParams = SegmentedButtonsParams(
                selectedColor = Color.parse(appearance.graph.reachingColor).alphaBlending(0.3f),
                borderColor = Color.parse(appearance.graph.reachingColor),
                textColor = Color.parse(appearance.background.fontColor)
            ),
            period = period
        ) {
            // Tapping the already active period does nothing; a real change resets the selection,
            // because the old index would point at a different day in the new slice.
            if (it != period) {
                period = it
                selectedBarIndex = null
            }
        }

        Text(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 8.dp)
                .align(alignment = Alignment.Start),
            text = dateRange,
            color = Color.parse(appearance.background.fontColor),
            fontSize = 13.sp,
            fontWeight = FontWeight(600),
            lineHeight = 20.sp
        )

        BarGraph(
            list = list,
            uiParams = GraphParams(
                barPadding = when (period) {
                    // Weekly bars get wider gaps and labels; monthly bars use a tighter 3.dp gap
                    // and no labels.
                    Period.WEEK -> 10
                    Period.MONTH -> 3
                }.dp,
                showLabel = period == Period.WEEK,
                appearance = appearance
            ),
            popupIndexDefault = selectedBarIndex,
            onClicked = {
                selectedBarIndex = if (selectedBarIndex == null || selectedBarIndex != it) {
                    it
                } else null
            }
        )
    }
}

/**
 * Preview with every entry copied with its first constructor property set to 0.
 */
@Preview
@Composable
private fun PreviewStepHistoryView_Empty() {
    StepHistoryView(
        list = GraphData.getList(
            stepsPerDateList = StepsPerDate.getInstancesForPreview(1_000, 8_000)
        ).map { it.copy(0) },
        appearance = HealthData.mock().appearance,
    )
}

@Preview
@Composable
private fun PreviewStepHistoryView_Week() {
    StepHistoryView(
        list = GraphData.getList(
            stepsPerDateList = StepsPerDate.getInstancesForPreview(1_000, 8_000),
        ),
        appearance = HealthData.mock().appearance,
    )
}

/*
 * Lays out the health care screen from a single ViewData: a tappable step goal, the step history,
 * then the reward block. Both click handlers default to no-ops, which the previews rely on, and a
 * reward tap forwards the incentive's link together with viewData.label.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData

/**
 * The health care screen: today's steps against the goal, the step history, and the reward, whose
 * button shows while the backend has it enabled.
 */
@Composable
internal fun HealthScreen(
    viewData: ViewData,
    onTargetStepClick: () -> Unit = {},
    onIncentiveClick: (HealthData.Incentive.Link, String) -> Unit = { _, _ -> },
) {
    // verticalScroll comes before padding, so the 16 dp inset sits inside the scrolling content
    // and scrolls with it instead of staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        TargetStepView(
            modifier = Modifier.clickable { onTargetStepClick() },
            currentSteps = viewData.currentStep,
            targetSteps = viewData.targetStep,
            appearance = viewData.appearance,
            progress = viewData.progress,
        )
        StepHistoryView(list = viewData.graphDataList, appearance = viewData.appearance)
        // Read once into a local, so the enable check and the click handler below test the same
        // value.
        val incentive = viewData.incentive
        // Enabled only when the backend flag is true and a link exists; a null incentive, null
        // button or null flag all count as disabled.
        IncentiveView(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            background = viewData.appearance.background,
            incentive = incentive,
            enableButton = incentive?.button?.enabled == true && incentive.link != null,
        ) {
            // The link is checked again at tap time, so onIncentiveClick is never called without a
            // link.
            incentive?.link?.let { onIncentiveClick(it, viewData.label) }
        }
    }
}

@Preview
@Composable
private fun HealthScreenPreview() {
    HealthScreen(viewData = ViewData.instanceForPreview)
}

@Preview
@Composable
private fun HealthScreenPreviewEmpty() {
    val viewData = ViewData.instanceForPreview
    // Every bar's value is set to 0, so this preview shows a history with no steps at all.
    HealthScreen(viewData = viewData.copy(graphDataList = viewData.graphDataList.map { it.copy(value = 0) }))
}

/*
 * Holds the display values of one health-care screen, as built by HealthCareViewModel. The
 * companion object provides a fixed instance for previews.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * As the view model builds it, currentStep is at most 99999 and progress lies between 0 and 1.
 */
internal data class ViewData(
    val label: String,
    val currentStep: Int,
    val targetStep: Int,
    val progress: Float,
    val graphDataList: List<GraphData>,
    val incentive: HealthData.Incentive?,
    val appearance: HealthData.Appearance,
) {
    /**
     * The getter builds a new instance on every access. It combines HealthData.mock() with a graph
     * made from StepsPerDate.getInstancesForPreview(1_000, 8_000), using the default maxValue of
     * GraphData.getList. The step values and progress are 0.
     */
    companion object {
        /**
         * プレビュー用ダミーデータ
         */
        val instanceForPreview: ViewData
            get() = HealthData.mock().let { healthData ->
                ViewData(
                    label = "label",
                    currentStep = 0,
                    targetStep = 0,
                    progress = 0f,
                    graphDataList = GraphData.getList(
                        stepsPerDateList = StepsPerDate.getInstancesForPreview(1_000, 8_000),
                    ),
                    incentive = healthData.incentive,
                    appearance = healthData.appearance,
                )
            }
    }
}

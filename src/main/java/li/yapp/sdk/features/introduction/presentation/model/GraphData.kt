package li.yapp.sdk.features.introduction.presentation.model

import java.time.format.DateTimeFormatter
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

/** One bar of a step graph: its value and the label under it, the day as month/day. */
data class GraphData(
    val value: Int,
    val label: String,
) {
    companion object {
        private val labelFormat = DateTimeFormatter.ofPattern("M/d")

        /** One bar a day, in the days' order; no value goes past [maxValue]. */
        fun getList(stepsPerDateList: List<StepsPerDate>, maxValue: Int = Int.MAX_VALUE): List<GraphData> =
            stepsPerDateList.map {
                GraphData(it.steps.coerceAtMost(maxValue.toLong()).toInt(), it.localDate.format(labelFormat))
            }
    }
}

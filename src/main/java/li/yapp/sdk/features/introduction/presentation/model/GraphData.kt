/*
 * Turns daily step counts into graph bars: each StepsPerDate becomes one GraphData, with its steps
 * capped and its date formatted in two ways.
 */
package li.yapp.sdk.features.introduction.presentation.model

import java.time.format.DateTimeFormatter
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

/** One bar of a step graph: its value, the label under it (month/day) and its date (year/month/day). */
data class GraphData(
    val value: Int,
    val label: String,
    val date: String,
) {
    companion object {
        private val labelFormat = DateTimeFormatter.ofPattern("M/d")
        private val dateFormat = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        /** One bar a day, in the days' order; no value goes past [maxValue]. */
        fun getList(stepsPerDateList: List<StepsPerDate>, maxValue: Int = Int.MAX_VALUE): List<GraphData> =
            stepsPerDateList.map {
                // With maxValue 10000, a day of 12000 steps gives a bar of 10000 and 8000 stays
                // 8000; the label pattern drops leading zeros, while the date pattern pads them.
                GraphData(it.steps.coerceAtMost(maxValue), it.localDate.format(labelFormat), it.localDate.format(dateFormat))
            }
    }
}

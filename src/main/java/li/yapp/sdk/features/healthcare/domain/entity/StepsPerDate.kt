/*
 * Holds one day's step total; the companion builds a sample month for previews.
 */
package li.yapp.sdk.features.healthcare.domain.entity

import java.time.LocalDate

/**
 * The number of steps walked on one day.
 */
data class StepsPerDate(
    val localDate: LocalDate,
    val steps: Int,
) {
    companion object {
        /** Previews' data: the last 30 days, oldest first, steps rising from [min] to [max]. */
        fun getInstancesForPreview(min: Int, max: Int): List<StepsPerDate> {
            val today = LocalDate.now()
            // A linear ramp with integer division: min 1000 and max 4000 give 1000 for 29 days
            // ago, 4000 - 3000 / 29 = 3897 for yesterday and 4000 for today.
            return (29 downTo 0).map { StepsPerDate(today.minusDays(it.toLong()), max - (max - min) * it / 29) }
        }
    }
}

/*
 * Turns the local step source and the layout API into Result values, so their exceptions come back
 * as failures. fetchLocalData asks the source for 30 entries starting at offset 0, then reshapes
 * them into 30 consecutive days ending today. requestLayout passes an endpoint to the API and
 * wraps the health data it returns.
 */
package li.yapp.sdk.features.healthcare.domain.usecase

import java.time.LocalDate
import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

internal class HealthCareUseCase(
    private val healthCareDataSource: HealthCareDataSource,
    private val apiDataSource: ApiDataSource
) {

    fun getSdkStatus(): Int = healthCareDataSource.sdkStatus

    suspend fun fetchLocalData(
        type: DataSourceType, goalSteps: Int
    ): Result<List<StepsPerDate>> {
        // Any Exception from the fetch or from the date filling prints its stack trace and becomes
        // a failed Result.
        return try {
            Result.success(
                fillMissingDates(
                    healthCareDataSource.fetchStepList(
                        type,
                        0,
                        30
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }


    suspend fun requestLayout(
        endPoint: String
    ): Result<HealthData> {
        return try {
            Result.success(apiDataSource.requestHealthCareLayout(endPoint))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    companion object{
        // One entry per day for the last 30 days, oldest first; days without data get 0 steps.
        private fun fillMissingDates(list: List<StepsPerDate>): List<StepsPerDate> {
            // LocalDate.now() uses the system clock and default time zone, so the window moves
            // forward at local midnight.
            val today = LocalDate.now()
            val last30Days = MutableList(30) { i ->
                today.minusDays(i.toLong())
            }
            // If today is D, the map yields D, D-1, …, D-29, and reversing puts D-29 first and D
            // last.
            return last30Days.map { date ->
                list.find { it.localDate == date } ?: StepsPerDate(date, 0)
            }.reversed()
        }
    }
}

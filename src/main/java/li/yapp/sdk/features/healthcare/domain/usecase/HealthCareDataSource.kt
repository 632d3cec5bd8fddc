/*
 * Abstracts the local step source: it reports an integer SDK status and returns a page of daily
 * step counts for a source type.
 */
package li.yapp.sdk.features.healthcare.domain.usecase

import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate

internal interface HealthCareDataSource {
    val sdkStatus: Int

    suspend fun fetchStepList(
        type: DataSourceType, from: Int, count: Int
    ): List<StepsPerDate>
}

package li.yapp.sdk.features.healthcare.data

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

/**
 * Step counts from Health Connect on the device. This build's Health Connect (a stand-in, see
 * stubs/) is never available, so there are none.
 */
internal class HealthConnectDataSource(private val context: Context) : HealthCareDataSource {

    override val sdkStatus: Int
        get() = HealthConnectClient.getSdkStatus(context)

    /** Health Connect has no step records to give while it is unavailable. */
    override suspend fun fetchStepList(type: DataSourceType, from: Int, count: Int): List<StepsPerDate> =
        emptyList()
}

package li.yapp.sdk.features.healthcare.data

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import li.yapp.sdk.features.healthcare.domain.entity.DataSourceType
import li.yapp.sdk.features.healthcare.domain.entity.StepsPerDate
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

/**
 * Step counts from Health Connect on the device (in this build a stand-in, see stubs/).
 */
internal class HealthConnectDataSource(private val context: Context) : HealthCareDataSource {

    override val sdkStatus: Int
        get() = HealthConnectClient.getSdkStatus(context)

    /**
     * The steps of each of the last [count] days that has records, summed by local day. Without
     * Health Connect, or without the permission to read steps, there are none.
     */
    override suspend fun fetchStepList(type: DataSourceType, from: Int, count: Int): List<StepsPerDate> {
        if (sdkStatus != HealthConnectClient.SDK_AVAILABLE) return emptyList()
        val client = HealthConnectClient.getOrCreate(context)
        if (HealthPermission.getReadPermission(StepsRecord::class) !in client.permissionController.getGrantedPermissions()) {
            return emptyList()
        }
        val zone = ZoneId.systemDefault()
        val start = LocalDate.now().minusDays(count - 1L).atStartOfDay(zone).toInstant()
        val range = TimeRangeFilter.between(start, Instant.now())
        // Health Connect answers a page of records at a time; the next page's token comes with each.
        val records = mutableListOf<StepsRecord>()
        var pageToken: String? = null
        do {
            val response = client.readRecords(ReadRecordsRequest(StepsRecord::class, range, pageToken = pageToken))
            records += response.records
            pageToken = response.pageToken
        } while (pageToken != null)
        return records.groupBy { it.startTime.atZone(zone).toLocalDate() }
            .map { (date, list) -> StepsPerDate(date, list.sumOf { it.count }.toInt()) }
    }
}

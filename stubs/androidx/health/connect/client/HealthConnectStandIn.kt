/*
 * Stand-in for Health Connect (not served here): what the on-device Health Connect holds for the
 * app, set by a run (the start command's -Dstart.steps, or a test). Not part of the real library.
 */
package androidx.health.connect.client

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import java.time.LocalDate
import java.time.ZoneId

object HealthConnectStandIn {
    /** What [HealthConnectClient.getSdkStatus] answers. */
    @Volatile
    var sdkStatus: Int = HealthConnectClient.SDK_UNAVAILABLE

    /** The permissions granted to the app. */
    @Volatile
    var grantedPermissions: Set<String> = emptySet()

    /** The step records held, in any order. */
    @Volatile
    var steps: List<StepsRecord> = emptyList()

    /**
     * Makes Health Connect available with [perDay] steps, today's last (one record a day, from
     * its midnight), and the app's permission to read them when [granted].
     */
    fun putDailySteps(perDay: List<Long>, granted: Boolean = true) {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now()
        sdkStatus = HealthConnectClient.SDK_AVAILABLE
        grantedPermissions = if (granted) setOf(HealthPermission.getReadPermission(StepsRecord::class)) else emptySet()
        steps = perDay.mapIndexed { i, count ->
            val start = today.minusDays((perDay.size - 1 - i).toLong()).atStartOfDay(zone).toInstant()
            StepsRecord(start, start.plusSeconds(3600), count)
        }
    }

    /** Back to a device without Health Connect. */
    fun reset() {
        sdkStatus = HealthConnectClient.SDK_UNAVAILABLE
        grantedPermissions = emptySet()
        steps = emptyList()
    }

    internal val client = object : HealthConnectClient {
        override val permissionController = object : PermissionController {
            override suspend fun getGrantedPermissions(): Set<String> = grantedPermissions
        }

        override suspend fun <T : Any> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
            if (HealthPermission.getReadPermission(request.recordType) !in grantedPermissions) {
                throw SecurityException("Caller doesn't have permission to read ${request.recordType.simpleName}")
            }
            val range = request.timeRangeFilter
            @Suppress("UNCHECKED_CAST")
            val records = if (request.recordType == StepsRecord::class) {
                steps.filter { it.startTime >= range.startTime && it.startTime < range.endTime }.sortedBy { it.startTime } as List<T>
            } else {
                emptyList()
            }
            // Oldest first, pageSize records a page; a page's token is the index of its first record.
            val from = request.pageToken?.toInt() ?: 0
            val next = from + request.pageSize
            return ReadRecordsResponse(records.drop(from).take(request.pageSize), if (next < records.size) next.toString() else null)
        }
    }
}

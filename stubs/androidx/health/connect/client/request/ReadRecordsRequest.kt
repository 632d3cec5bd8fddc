/*
 * Stand-in for Health Connect's ReadRecordsRequest (not served here): a record type, a time range,
 * and the page asked for (its size, and the token of a page after the first).
 */
package androidx.health.connect.client.request

import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

class ReadRecordsRequest<T : Any>(
    val recordType: KClass<T>,
    val timeRangeFilter: TimeRangeFilter,
    val pageSize: Int = 1000,
    val pageToken: String? = null,
)

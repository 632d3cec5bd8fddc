/*
 * Stand-in for Health Connect's ReadRecordsRequest (not served here): a record type and a time range.
 */
package androidx.health.connect.client.request

import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

/**
 * Holds no data-origin filter, order, page size or page token, which Health Connect's request also
 * takes.
 */
class ReadRecordsRequest<T : Any>(
    val recordType: KClass<T>,
    val timeRangeFilter: TimeRangeFilter,
)

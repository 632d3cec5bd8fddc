/*
 * Stand-in for Health Connect's StepsRecord (not served here): steps counted in a time interval.
 */
package androidx.health.connect.client.records

import java.time.Instant

/**
 * Has no zone offsets, metadata or checks, unlike Health Connect, which requires start before end
 * and a count from 1 to 1000000.
 */
class StepsRecord(
    val startTime: Instant,
    val endTime: Instant,
    val count: Long,
)

/*
 * Stand-in for Health Connect's TimeRangeFilter (not served here): from a start, inclusive, to an
 * end, exclusive.
 */
package androidx.health.connect.client.time

import java.time.Instant

class TimeRangeFilter private constructor(val startTime: Instant, val endTime: Instant) {
    companion object {
        /**
         * Makes no check that start lies before end, which Health Connect's between requires.
         */
        @JvmStatic
        fun between(startTime: Instant, endTime: Instant): TimeRangeFilter = TimeRangeFilter(startTime, endTime)
    }
}

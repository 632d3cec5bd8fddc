/*
 * Reads optional daily step counts from the content directory's steps.txt and, according to the
 * spec string, hands them or an override to HealthConnectStandIn before the app starts.
 */
package li.yapp.start

import androidx.health.connect.client.HealthConnectStandIn
import java.io.File

/**
 * What the start puts in the Health Connect stand-in before the app starts: the daily steps of
 * the content's `steps.txt` (one day a line, oldest first, today last; `#` lines are comments), or
 * of `-Dstart.steps`: a list `N,N,...`, `none` (no records) or `denied` (the content's steps, but
 * no permission to read them). With neither, Health Connect stays unavailable.
 */
internal object StartHealth {

    fun put(contentDir: File?, spec: String) {
        val file = contentDir?.let { File(it, "steps.txt") }?.takeIf { it.isFile }
        // Blank and # lines are dropped; every other line must parse as a Long, or put throws
        // NumberFormatException.
        val saved = file?.readLines().orEmpty().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        when {
            spec == "none" -> HealthConnectStandIn.putDailySteps(emptyList())
            spec == "denied" -> HealthConnectStandIn.putDailySteps(saved.map { it.toLong() }, granted = false)
            // A non-empty spec outranks the file: "1, 2,3" becomes [1, 2, 3]; with an empty spec
            // and no file no branch runs and nothing is put.
            spec.isNotEmpty() -> HealthConnectStandIn.putDailySteps(spec.split(',').map { it.trim().toLong() })
            file != null -> HealthConnectStandIn.putDailySteps(saved.map { it.toLong() })
        }
    }
}

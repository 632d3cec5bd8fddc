/*
 * Stores each screen view as a JSON row in the database and schedules a unique worker to upload
 * the waiting rows. sendScreenTracking writes the row, then enqueues the worker under one shared
 * work name. The worker reads up to BATCH_SIZE rows, sends their JSON, and deletes them only after
 * the send returns.
 */
package li.yapp.sdk.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import java.io.IOException
import li.yapp.sdk.model.api.YLAnalyticsService
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/**
 * Collects the app's analytics records in the database; its worker sends them to the backend.
 */
class YappliDataHubProxy(
    private val context: Context,
    private val gson: Gson,
    private val dao: YappliAnalyticsDataDao,
) {
    companion object {
        private const val BATCH_SIZE = 100
        private const val WORK_NAME = "YappliDataHubProxy"
    }

    /**
     * Keeps a screen view, named [screenName] and tracked as [screenTrackingId], and has the worker
     * send the waiting records after any send that is already queued.
     */
    suspend fun sendScreenTracking(screenName: String, screenTrackingId: String) {
        // One timestamp string goes both inside the JSON and into the row's own column, so the two
        // always match.
        val timestamp = System.currentTimeMillis().toString()
        val record = mapOf(
            "type" to "screen_view",
            "screen_name" to screenName,
            "screen_tracking_id" to screenTrackingId,
            "timestamp" to timestamp,
        )
        dao.insert(YappliAnalyticsData(dataJson = gson.toJson(record), timestamp = timestamp))
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.from(Worker::class.java),
        )
    }

    /**
     * Sends the waiting records, oldest first, one batch a run; a record is deleted once the backend
     * took it. A network failure leaves them for the next try.
     */
    class Worker(
        context: Context,
        parameters: WorkerParameters,
        private val dao: YappliAnalyticsDataDao,
        private val service: YLAnalyticsService,
    ) : CoroutineWorker(context, parameters) {
        override suspend fun doWork(): Result {
            // Each run sends at most 100 rows; any rows beyond that wait until the next enqueued
            // run.
            val records = dao.getData(BATCH_SIZE)
            if (records.isEmpty()) return Result.success()
            return try {
                // Rows whose dataJson is null are left out of the request but are still deleted
                // below.
                service.sendData(records.mapNotNull { it.dataJson })
                records.forEach { dao.delete(it) }
                Result.success()
            } catch (e: IOException) {
                Result.retry()
            }
        }
    }
}

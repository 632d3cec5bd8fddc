package li.yapp.sdk.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import java.io.IOException
import li.yapp.sdk.model.api.YLAnalyticsService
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
            val records = dao.getData(BATCH_SIZE)
            if (records.isEmpty()) return Result.success()
            return try {
                service.sendData(records.mapNotNull { it.dataJson })
                records.forEach { dao.delete(it) }
                Result.success()
            } catch (e: IOException) {
                Result.retry()
            }
        }
    }
}

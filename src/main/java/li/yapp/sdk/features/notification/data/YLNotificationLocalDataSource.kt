/*
 * Keeps the locally stored notification history and per-notification read state. Reading the
 * history first prunes entries older than 180 days. Syncing with the server deletes local entries
 * whose ids are missing from the server list. Read state is a timestamp stored through
 * defaultManager under type and id, and zero means unread. Storage work runs on the IO dispatcher,
 * and read-state errors are reported to NewRelic and returned as Result.failure instead of being
 * thrown.
 */
package li.yapp.sdk.features.notification.data

import android.app.Application
import com.newrelic.agent.android.NewRelic
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

internal open class YLNotificationLocalDataSource(
    private val application: Application,
    private val defaultManager: YLDefaultManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    companion object {
        private const val TAG = "YLNotificationLocalDataSource"
    }

    /**
     * Pruning runs before the read, so expired entries are dropped before the list is built from
     * the map's values.
     */
    suspend fun getLocalNotificationHistory(): List<YLNotificationJSON.Entry> {
        removeExpiredNotificationLog()
        return withContext(ioDispatcher) {
            getEntryMap(application).values.toList()
        }
    }

    suspend fun removeExpiredNotificationLog() {
        val logMap = withContext(ioDispatcher) {
            getEntryMap(application)
        }
        val targetIds = mutableSetOf<String>()
        for ((key, item) in logMap) {
            // Entries without an updated date never expire and stay stored.
            val updated = item.updated ?: continue

            // 保存期間：180日
            val updatedCalendar = Calendar.getInstance().also { it.time = updated }
            // The cutoff is now minus 180 days, so an entry updated 181 days ago is removed and
            // one updated 179 days ago is kept.
            val expiredCalendar = Calendar.getInstance().also {
                it.add(Calendar.DAY_OF_MONTH, -180)
            }
            // The comparison is strict, so an entry exactly at the cutoff instant is kept.
            if (updatedCalendar.before(expiredCalendar)) {
                targetIds.add(key)
            }
        }
        withContext(ioDispatcher) {
            // The removal runs even when targetIds is empty.
            removeLocalNotificationHistory(application, targetIds)
        }
    }

    suspend fun removeNotificationLog(notificationHistory: List<YLNotificationJSON.Entry>) {
        notificationHistory.toString()
        val logMap = withContext(ioDispatcher) {
            YLNotificationCacheDataExtension.getAllLocalNotificationHistory(application)
        }
        // Whole entries are collected here, not keys. Each local entry scans the full server list.
        val removeNotificationList = mutableSetOf<YLNotificationJSON.Entry>()
        logMap.entries.map { logEntry ->
            // サーバーから取得した最新データに含まれていないIDの場合のみ、該当するエントリを削除
            if (notificationHistory.none { serverEntry -> logEntry.key == serverEntry.id }) {
                removeNotificationList.add(logEntry.value)
            }
        }
        withContext(ioDispatcher) {
            removeLocalNotificationHistory(application, removeNotificationList)
        }
    }

    /**
     * ローカルとサーバーの履歴を同期
     */
    suspend fun syncNotificationHistory(historyList: List<YLNotificationJSON.Entry>) {
        removeNotificationLog(historyList)
    }


    /**
     * An empty id skips the write but still returns success.
     */
    suspend fun setReadNotification(id: String, type: String): Result<Unit> {
        return withContext(ioDispatcher) {
            try {
                if (id.isNotEmpty()) {
                    defaultManager.setLastNotificationTime(type, id, System.currentTimeMillis())
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                // The failure is recorded with id and type, then returned, so callers must check
                // the Result.
                NewRelic.recordHandledException(t, mapOf<String, Any?>("errorNo" to "202311-201","data" to  mapOf("id" to id, "type" to type)))
                Result.failure(t)
            }
        }
    }

    suspend fun isReadNotification(id: String, type: String): Result<Boolean> {
        return withContext(ioDispatcher) {
            // The continuation is resumed exactly once, synchronously, in either branch.
            suspendCoroutine<Result<Boolean>> { continuation ->
                try {
                    val readTime = defaultManager.getLastNotificationTime(type, id)
                    // A stored time of 0 counts as unread, and any other value counts as read.
                    continuation.resume(Result.success(readTime != 0L))
                } catch (t: Throwable) {
                    NewRelic.recordHandledException(t, mapOf<String, Any?>("errorNo" to "202311-200","data" to  mapOf("id" to id, "type" to type)))
                    continuation.resume(Result.failure(t))
                }
            }
        }
    }
}

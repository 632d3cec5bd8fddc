/*
 * Combines the remote feed with local storage. A sync fetches the feed, writes its entries to both
 * the preferences cache and the local data source, then reads local storage again into a state
 * flow that observers collect. Observers start from local data, which is loaded on first
 * subscription if nothing has been read yet. Read marks and tab names pass through to the local
 * and remote sources.
 */
package li.yapp.sdk.features.notification.data

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onSubscription
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

/**
 * The notification history: the backend's feed, kept on the device, without entries older than
 * 180 days; the newest first.
 */
internal class YLNotificationRepository(
    private val remoteDataSource: YLNotificationRemoteDataSource,
    private val localDataSource: YLNotificationLocalDataSource,
    private val application: Application,
) {
    companion object {
        /** The kind under which read marks of the history are kept. */
        private const val READ_TYPE = "notification"
    }

    /** The history as last read; null before the first read. */
    private val history = MutableStateFlow<List<YLNotificationJSON.Entry>?>(null)

    /** The history, first as kept on the device, then after each [syncNotificationData]. */
    fun observeNotificationHistory(): Flow<List<YLNotificationJSON.Entry>> =
        history.onSubscription {
            // Local data loads only while nothing has been read, so a later subscriber reuses the
            // current list.
            if (history.value == null) history.value = readLocalHistory()
        }.filterNotNull()

    /**
     * Fetches the feed and keeps its entries on the device; entries that the feed no longer has
     * are removed.
     */
    suspend fun syncNotificationData(): Result<YLNotificationJSON.Feed> =
        runCatching { remoteDataSource.requestLayout() }.onSuccess { feed ->
            saveLocalNotificationHistory(application, feed.entry)
            localDataSource.syncNotificationHistory(feed.entry)
            // Reading local storage again, rather than using feed.entry directly, gives the flow
            // the same sorted shape as the first load.
            history.value = readLocalHistory()
        }

    /**
     * Entries without a time sort last, because Long.MIN_VALUE lies below every real timestamp.
     */
    private suspend fun readLocalHistory(): List<YLNotificationJSON.Entry> =
        localDataSource.getLocalNotificationHistory().sortedByDescending { it.updated?.time ?: Long.MIN_VALUE }

    /** The name of the notification tab that [tabUrl] opens (its last path segment is the id). */
    suspend fun findTabName(tabUrl: String): String? {
        val id = Uri.parse(tabUrl).lastPathSegment ?: return null
        // A failed request becomes null, the same result as a URL that has no path segment.
        return runCatching { remoteDataSource.requestTabName(id) }.getOrNull()
    }

    suspend fun isReadNotification(id: String): Result<Boolean> =
        localDataSource.isReadNotification(id, READ_TYPE)

    suspend fun setReadNotification(id: String): Result<Unit> =
        localDataSource.setReadNotification(id, READ_TYPE)
}

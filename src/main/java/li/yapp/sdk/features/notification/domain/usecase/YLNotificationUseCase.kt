/*
 * Maps repository entries to NotificationItem and forwards syncs, tab names and read marks to the
 * repository. findNotification fetches the feed first and then takes the first list the history
 * emits, so the lookup sees the freshest data available.
 */
package li.yapp.sdk.features.notification.domain.usecase

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.features.notification.data.YLNotificationRepository
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * Each item takes its icon from the link whose rel is icon, and its open target from the first
 * other link. A missing time becomes Date(0).
 */
internal class YLNotificationUseCase(
    private val repository: YLNotificationRepository,
) {
    /**
     * Each emitted list is mapped as a whole, keeping the repository's newest-first order.
     */
    fun observeNotificationHistory(): Flow<List<NotificationItem>> =
        repository.observeNotificationHistory().map { entries -> entries.map { it.toItem() } }

    suspend fun syncNotificationData(): Result<YLNotificationJSON.Feed> = repository.syncNotificationData()

    suspend fun findTabName(tabUrl: String): String? = repository.findTabName(tabUrl)

    suspend fun isReadNotification(id: String): Result<Boolean> = repository.isReadNotification(id)

    suspend fun setReadNotification(id: String): Result<Unit> = repository.setReadNotification(id)

    /** The notification with [id], after the history is fetched again; null when it has none. */
    suspend fun findNotification(id: String): NotificationItem? {
        // The sync's Result is ignored. If the fetch fails, the lookup still searches the history
        // stored before.
        repository.syncNotificationData()
        // first() returns as soon as the state flow holds a list, set either by this sync or by
        // the local read on subscription.
        return observeNotificationHistory().first().firstOrNull { it.id == id }
    }

    /** The entry's link that opens; a link of rel "icon" is its icon. */
    private fun YLNotificationJSON.Entry.toItem() = NotificationItem(
        id = id,
        iconUrl = link.firstOrNull { it.rel == "icon" }?.href.orEmpty(),
        date = updated ?: Date(0),
        title = title.orEmpty(),
        body = summary.orEmpty(),
        imageUrl = content?.src.orEmpty(),
        link = link.firstOrNull { it.rel != "icon" },
        entry = this,
    )
}

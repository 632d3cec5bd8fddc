package li.yapp.sdk.features.notification.domain.entity

import java.util.Date
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.model.gson.YLLink

/**
 * One notification of the history, read from its feed [entry]: empty strings where the entry has
 * no value.
 */
data class NotificationItem(
    val id: String,
    val iconUrl: String,
    val date: Date,
    val title: String,
    val body: String,
    val imageUrl: String,
    val link: YLLink?,
    val entry: YLNotificationJSON.Entry,
)

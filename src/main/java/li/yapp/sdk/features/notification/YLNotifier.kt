package li.yapp.sdk.features.notification

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase

class YLNotifier internal constructor(
    private val notificationUseCase: YLNotificationUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
    private val context: Context,
) {
    /**
     * Shows the message of a geofence that the device entered or left, on the default channel.
     * Nothing is shown while the user does not let the app post notifications.
     */
    @SuppressLint("MissingPermission")
    fun notifyGeoMessage(entry: YLNotificationJSON.Entry) {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        val channelId = context.getString(R.string.notification_channel_default_id)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notification))
                .build()
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(entry.title)
            .setContentText(entry.summary)
            .setAutoCancel(true)
            .build()
        manager.notify(entry.id.hashCode(), notification)
    }
}

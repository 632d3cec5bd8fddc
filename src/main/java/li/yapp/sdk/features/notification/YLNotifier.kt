/*
 * Turns geofence and push events into system notifications, and resolves a tapped notification to
 * its link. Every visible notification goes through post. post returns early when notifications
 * are off, makes sure the default channel exists, and posts under an Int id taken from the
 * notification's string id. Silent pushes and openNotification go to the notification use case,
 * which holds the stored history and read marks.
 */
package li.yapp.sdk.features.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase
import li.yapp.sdk.model.gson.YLLink

class YLNotifier internal constructor(
    private val notificationUseCase: YLNotificationUseCase,
    private val firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase,
    private val context: Context,
) {
    /**
     * Shows the message of a geofence that the device entered or left, on the default channel.
     * Nothing is shown while the user does not let the app post notifications.
     */
    fun notifyGeoMessage(entry: YLNotificationJSON.Entry) {
        // Using the id's hashCode as the notification id makes a repeated entry replace its
        // earlier notification instead of stacking. No tap action is attached.
        post(entry.id.hashCode(), entry.title, entry.summary, null, null)
    }

    /**
     * Shows a push message, with [largeIcon] when it has an image. A tap starts the app from its
     * splash with the notification's id, and the main screen opens the notification's link.
     */
    @JvmOverloads
    fun notifyGCMMessage(id: String, message: String?, largeIcon: Bitmap? = null) {
        val intent = Intent(context, YLSplashActivity::class.java)
            .putExtra(YLSplashActivity.EXTRA_NOTIFICATION_IDENTIFIER, id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is the id's hash, so each notification keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extra when the same id arrives again. Recent Android
        // releases require FLAG_IMMUTABLE or FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The title is always the app name, and the push message becomes the body text.
        post(id.hashCode(), context.getString(R.string.app_name), message, largeIcon, pendingIntent)
    }

    /**
     * A push without a message: the notification history is fetched again. It runs on the
     * messaging service's worker thread, so it may wait.
     */
    fun notifyGCMSilent() {
        // runBlocking holds the calling thread until the sync finishes. The sync's Result is
        // discarded, so a failed fetch shows nothing.
        runBlocking { notificationUseCase.syncNotificationData() }
    }

    /** The link of the notification [id], which is marked read; null when the history has none. */
    suspend fun openNotification(id: String): YLLink? {
        val notification = notificationUseCase.findNotification(id) ?: return null
        // The mark comes after the lookup, so an unknown id leaves no read mark. The mark's own
        // Result is not checked.
        notificationUseCase.setReadNotification(id)
        return notification.link
    }

    @SuppressLint("MissingPermission")
    private fun post(notificationId: Int, title: String?, text: String?, largeIcon: Bitmap?, intent: PendingIntent?) {
        val manager = NotificationManagerCompat.from(context)
        // This runs first, so a user who disabled notifications gets no channel created either.
        if (!manager.areNotificationsEnabled()) return
        val channelId = context.getString(R.string.notification_channel_default_id)
        // Creating a channel whose id already exists only updates its name, so doing this on every
        // post is allowed.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notification))
                .build()
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setLargeIcon(largeIcon)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
    }
}

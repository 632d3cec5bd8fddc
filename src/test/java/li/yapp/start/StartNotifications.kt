/*
 * Drives the app's messaging service, geofence receiver and notifications directly from start
 * specs. Specs of the form key=value,... are split by fields; push builds the real service and
 * calls its token or message callback, and geofence broadcasts an intent built as the location
 * service's would be. posted lists what the notification manager holds, and openNewest sends the
 * content intent of the last one.
 */
package li.yapp.start

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver
import li.yapp.sdk.core.service.YLFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the start delivers in place of Firebase and Play services: a push message or a new token
 * to the messaging service (`-Dstart.push=id=n2,message=Hello` or `-Dstart.push=token`), a
 * geofence entry event to its receiver (`-Dstart.geofence=id=g1,title=..,summary=..`), and the
 * tap on the newest notification (`-Dstart.notification=open`).
 */
internal object StartNotifications {

    /** `key=value,...` as a map. */
    private fun fields(spec: String): Map<String, String> =
        spec.split(',').filter { it.contains('=') }.associate { it.substringBefore('=').trim() to it.substringAfter('=') }

    fun push(application: Application, spec: String) {
        // Built and created through Robolectric, so the service's onCreate has run before a
        // callback reaches it.
        val service = Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()
        if (spec == "token") {
            // Task.result throws unless the token task has already completed.
            service.onNewToken(FirebaseMessaging.getInstance().token.result)
        } else {
            // Each field becomes a string extra: "id=n2,message=Hello" gives id "n2" and message
            // "Hello"; pieces without = are dropped, and a value keeps everything after its first
            // =.
            service.onMessageReceived(RemoteMessage(Bundle().apply { fields(spec).forEach { (k, v) -> putString(k, v) } }))
        }
    }

    /** The broadcast that Play services sends when the device enters the geofence of the entry. */
    fun geofenceIntent(application: Application, entry: Map<String, String>): Intent {
        // A missing id gives an empty request id.
        val geofence = Geofence.Builder()
            .setRequestId(entry["id"].orEmpty())
            .setCircularRegion(35.681, 139.767, 100f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()
        // The geofence is written to a parcel whose raw bytes go, as a one-item list, into the
        // geofence_list extra; the parcel is recycled only after marshall has copied them.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        // The explicit component sends the broadcast only to YLGeoFenceBroadcastReceiver, and the
        // entry also travels as a one-item JSON list under "entries".
        return Intent(application, YLGeoFenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("entries", Gson().toJson(listOf(entry)))
    }

    fun geofence(application: Application, spec: String) {
        application.sendBroadcast(geofenceIntent(application, fields(spec)))
    }

    /**
     * openNewest treats the last notification of this list as the newest.
     */
    private fun notifications(application: Application): List<Notification> =
        shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications

    /** The posted notifications: channel, title and text. */
    fun posted(application: Application): List<String> = notifications(application).map {
        "[${it.channelId}] ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
            if (it.getLargeIcon() != null) " (large icon)" else ""
    }

    /** Taps the newest notification; false when there is none to tap. */
    fun openNewest(application: Application): Boolean {
        // Returns false without sending when nothing is posted or the last notification has no
        // content intent.
        val intent = notifications(application).lastOrNull()?.contentIntent ?: return false
        // Sending the PendingIntent does what a tap on the notification would.
        intent.send()
        return true
    }
}

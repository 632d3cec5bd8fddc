/*
 * Turns a geofencing broadcast into geo notifications: the intent carries the triggering geofences
 * and, under the "entries" extra, a JSON list of notification entries. On an enter or exit
 * transition, each triggering geofence's request id is matched against the entry ids, and each
 * match goes to the injected notifier on the application-wide coroutine scope, so the work can
 * continue after onReceive returns.
 */
package li.yapp.sdk.core.receiver

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON

@AndroidEntryPoint
class YLGeoFenceBroadcastReceiver : Hilt_YLGeoFenceBroadcastReceiver() {

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var notifier: YLNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        context.toString()
        intent.toString()
        // If the intent yields no geofencing event, the call ends without doing anything.
        val geofencingEvent: GeofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
        if (geofencingEvent.hasError()) {
            // the error code is read but not handled
            val errorCode = geofencingEvent.errorCode
        } else {
            val triggeredGeoFenceList = geofencingEvent.triggeringGeofences ?: return
            // Without an "entries" string extra, no notification is posted.
            intent.extras?.getString("entries")?.let {
                val entries: List<YLNotificationJSON.Entry>? = YLGsonUtil.gson().fromJson(it, object : TypeToken<List<YLNotificationJSON.Entry>>() {}.type)
                when (geofencingEvent.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT -> {
                        triggeredGeoFenceList.forEach { geofence ->
                            val requestId: String = geofence.requestId
                            // Entries with an empty id never match, and only the first matching
                            // entry is used; e.g. geofences "a" and "b" with entries a, b, c give
                            // two notifications.
                            entries!!.find { entry -> entry.id.isNotEmpty() && entry.id == requestId }?.let {
                                // notifyGeoMessage runs on Dispatchers.Default, off the thread
                                // that called onReceive.
                                applicationCoroutineScope.launch(Dispatchers.Default) {
                                    notifier.notifyGeoMessage(it)
                                }
                            }
                        }
                    }
                    else -> {
                        // Not interested
                    }
                }
            }
        }
    }

    companion object
}

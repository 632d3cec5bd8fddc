/*
 * Answers the push and token calls with no effect; only isEnabled reads anything, a string
 * resource.
 */
package li.yapp.sdk.support

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import li.yapp.sdk.R

/**
 * The app's KARTE integration. KARTE's SDK is not part of this build: it is on only where an app
 * key is set, and this build sets none.
 */
object YLKarteTracker {
    /**
     * True only when karte_app_key is a non-empty string, so an empty resource turns the tracker
     * off.
     */
    fun isEnabled(context: Context): Boolean = context.getString(R.string.karte_app_key).isNotEmpty()

    /** Whether KARTE took the push message; without its SDK it takes none. */
    fun handleMessage(context: Context, message: RemoteMessage): Boolean = false

    /** Hands KARTE the device's push token; without its SDK there is no one to hand it to. */
    fun registerFCMToken(token: String) {}
}

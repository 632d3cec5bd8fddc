package li.yapp.sdk.support

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's access to Firebase Cloud Messaging.
 */
class YLFirebase {

    /** The device's push token, or an empty string when it cannot be had. */
    suspend fun getToken(): String = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) task.result.orEmpty() else "")
        }
    }

    /** The push sender's id; this build has no Firebase project, so it has none. */
    fun getSenderId(): String = ""
}

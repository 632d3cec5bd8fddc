/*
 * Handles incoming FCM messages and token refreshes. Repro, Karte and Marketing Cloud are offered
 * each message in that order, and the first one that claims it ends handling. Otherwise
 * content-available "1" triggers a silent notification, and a non-empty id posts a message
 * notification, with a large icon loaded from image-url when one is given. Token refreshes run on
 * a scope owned by the service, which is cancelled in onDestroy, so pending token work stops with
 * the service.
 */
package li.yapp.sdk.core.service

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.features.notification.YLNotifier
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLRepro

@AndroidEntryPoint
class YLFirebaseMessagingService : Hilt_YLFirebaseMessagingService() {

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    lateinit var notifier: YLNotifier

    /**
     * With a SupervisorJob, one failed coroutine launched on scope does not cancel the others.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Default + job)

    override fun onDestroy() {
        super.onDestroy()
        job.cancel(null)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val params = message.data
        // get message information for notification
        val messageText = params["message"]
        val id = params["id"]
        val imageUrl = params["image-url"]
        val contentAvailable = params["content-available"]

        // check is repro push
        if (YLRepro.isReproPush(this, params)) {
            return
        }

        // check is karte push
        if (YLKarteTracker.handleMessage(this, message)){
            return
        }

        // Unlike the Repro and Karte checks, this check only detects the push, so handleMessage
        // must be called separately.
        if (YLMarketingCloud.isMarketingCloudPush(message)) {
            YLMarketingCloud.handleMessage(message)
            return
        }

        // has normal push
        if (contentAvailable == "1") {
            // A silent push takes priority over id; e.g. content-available "1" with id "42" posts
            // only the silent notification.
            notifier.notifyGCMSilent()
        } else if (id != null && id.isNotEmpty()) {
            // build notification

            // has no image url
            if (imageUrl == null || imageUrl.isEmpty()) {
                notifier.notifyGCMMessage(id, messageText)
            } else {
                // has image url -> get large icon bitmap
                var bitmap: Bitmap? = null
                try {
                    // Get bitmap
                    val future = Glide.with(this).asBitmap().load(imageUrl).submit()
                    // get() blocks the calling thread until Glide has loaded and decoded the
                    // image, or throws.
                    bitmap = future.get()
                } catch (e: Exception) {
                    // on failure the notification is shown without a large icon
                }
                notifier.notifyGCMMessage(id, messageText, bitmap)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The steps run in order inside one coroutine, so the third-party SDKs get the token only
        // after updateToken returns, and they are skipped if it throws.
        scope.launch {
            // Update device token
            firebaseCloudMessagingUseCase.updateToken()
            // Pass new token to third party SDK
            YLRepro.setRegistrationID(token)
            YLKarteTracker.registerFCMToken(token)
            YLMarketingCloud.onNewToken()
        }
    }

    companion object
}

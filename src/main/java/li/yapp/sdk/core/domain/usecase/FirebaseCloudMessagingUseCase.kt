/*
 * Registers the device's FCM push token with the backend, but only when an activation code exists;
 * without push permission an empty token is registered instead.
 */
package li.yapp.sdk.core.domain.usecase

import java.util.Objects
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.support.YLFirebase

class FirebaseCloudMessagingUseCase(
    private val runtimeChecker: RuntimeChecker,
    private val apiYLService: YLService,
    private val ylFirebase: YLFirebase,
    private val activationManager: ActivationManager,
) {

    suspend fun updateToken(activationCode: String? = null) {
        val pushToken = if(!runtimeChecker.isPushPermissionGranted()) {
            ""
        } else {
            ylFirebase.getToken()
        }
        // A non-empty argument takes priority; a null or empty one falls back to the stored
        // activation code.
        val code = if (activationCode.isNullOrEmpty()) {
            activationManager.getActivationCode()
        } else {
            activationCode
        }
        if (code.isEmpty()) {
            return
        }
        sendToken(pushToken)
    }

    private suspend fun sendToken(token: String) {
        // Any Exception from fetching the sender ID or registering is caught and dropped, so
        // updateToken returns normally.
        try {
            val senderId = ylFirebase.getSenderId()
            val response = apiYLService.registerDevice(
                token,
                token,
                "fcm",
                senderId)
            Objects.toString(response)
        } catch (e: Exception) {
            e.message
        }
    }

    interface RuntimeChecker {
        fun isPushPermissionGranted(): Boolean
    }
}

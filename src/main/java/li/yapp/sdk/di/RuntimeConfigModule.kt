/*
 * Tells the push use case whether the user currently lets the app post notifications, by asking
 * NotificationManagerCompat.
 */
package li.yapp.sdk.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase

class RuntimeConfigModule {

    /** Push is allowed while the user lets the app post notifications. */
    fun provideRuntimeChecker(context: Context): FirebaseCloudMessagingUseCase.RuntimeChecker =
        object : FirebaseCloudMessagingUseCase.RuntimeChecker {
            // Asked anew on each call, so a change to the system notification setting shows at
            // once.
            override fun isPushPermissionGranted(): Boolean =
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}

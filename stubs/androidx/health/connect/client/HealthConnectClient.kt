/*
 * Stand-in for Health Connect (androidx.health.connect:connect-client is not served by the
 * registries here, and Robolectric has no Health Connect provider): the SDK reports itself
 * unavailable, as on a device without the provider.
 */
package androidx.health.connect.client

import android.content.Context

interface HealthConnectClient {
    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        @JvmStatic
        fun getSdkStatus(context: Context): Int = SDK_UNAVAILABLE
    }
}

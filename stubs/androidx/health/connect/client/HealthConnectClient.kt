/*
 * Stand-in for Health Connect (androidx.health.connect:connect-client is not served by the
 * registries here, and Robolectric has no Health Connect provider): one in-process client that
 * answers what a run has put in [HealthConnectStandIn]. By default the SDK reports itself
 * unavailable, as on a device without the provider. Only the members the app calls.
 */
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse

interface HealthConnectClient {
    val permissionController: PermissionController

    /** A page of the records of the request's type whose start lies in its time range. */
    suspend fun <T : Any> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        @JvmStatic
        fun getSdkStatus(context: Context): Int = HealthConnectStandIn.sdkStatus

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient = HealthConnectStandIn.client
    }
}

/** Stand-in for Health Connect's permission controller: the permissions the run granted. */
interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>
}

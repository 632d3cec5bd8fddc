/*
 * Sends the device id and bootstrap requests to the backend. The two calls differ on failure: the
 * device id request wraps any error in a Result, while the bootstrap request throws.
 */
package li.yapp.sdk.core.data.datastore

import android.app.Application
import android.content.Context
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON

/**
 * Asks the backend for the device's ids.
 */
class YLBigBangRemoteDataSource(
    private val context: Context,
    private val defaultManager: YLDefaultManager,
) {
    /**
     * Built on first use from the application, so merely creating this source makes no network
     * client.
     */
    private val service by lazy {
        YLRetrofitModule.provideYLService(context.applicationContext as Application)
    }

    /**
     * Any exception from the request becomes a failed Result instead of being thrown.
     */
    suspend fun requestApplicationDeviceId(headers: Map<String, String>): Result<YLBigBangJSON> =
        runCatching { service.requestApplicationDeviceId(headers) }

    suspend fun requestBootstrap(headers: Map<String, String>): YLBootstrapJSON =
        service.requestBootstrap(headers)
}

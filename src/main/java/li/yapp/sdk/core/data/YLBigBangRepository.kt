/*
 * Gets the device's ids from the device first and the backend second. The ADID comes from the
 * local source if it has one; else the backend is asked and a successful answer is saved. Partner
 * ids are always fetched from the backend and saved.
 */
package li.yapp.sdk.core.data

import android.content.Context
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON

/**
 * The device's ids: the ADID, kept on the device once the backend gave it, and the partner ids.
 */
class YLBigBangRepository internal constructor(
    private val context: Context,
    private val localDataSource: YLBigBangLocalDataSource,
    private val remoteDataSource: YLBigBangRemoteDataSource,
) {
    /** The kept ADID, else the backend's, which is then kept. */
    suspend fun requestApplicationDeviceId(headers: Map<String, String>): Result<YLBigBangJSON> {
        // The onSuccess lambda is inline, so this return leaves the method with the kept ADID and
        // the backend is not asked.
        localDataSource.requestApplicationDeviceId().onSuccess { return Result.success(it) }
        // A failed request is returned unchanged and nothing is saved, so the next call asks the
        // backend again.
        return remoteDataSource.requestApplicationDeviceId(headers).onSuccess {
            localDataSource.saveApplicationDeviceId(it)
        }
    }

    /** Fetches and keeps the partner ids; a failed request throws. */
    suspend fun requestBootstrap(headers: Map<String, String>) {
        // A request failure throws straight out; a failed save is rethrown by getOrThrow.
        localDataSource.saveFederatedIds(remoteDataSource.requestBootstrap(headers)).getOrThrow()
    }
}

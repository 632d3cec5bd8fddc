/*
 * Registers the device with the backend in two steps: it fetches an application device ID, sending
 * the stored UUID, UDID and SKU as headers, then sends that ID to the bootstrap endpoint.
 * needBigBang gates the flow on Karte tracking and a fixed SKU list.
 */
package li.yapp.sdk.core.domain.usecase

import android.content.Context
import java.util.Objects
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.YLBigBangRepository
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.support.YLKarteTracker

class BigBangUseCase(
    private val repository: YLBigBangRepository,
    private val defaultManager: YLDefaultManager,
) {

    companion object {
        private val skuList = arrayOf("DD3411E5")
        private const val MAX_FETCH_COUNT = 5
    }

    fun needBigBang(context: Context, sku: String): Boolean {
        val isKarteEnabled = YLKarteTracker.isEnabled(context)
        // True only when Karte tracking is enabled and the SKU is an exact member of skuList.
        return isKarteEnabled && skuList.contains(sku)
    }

    suspend fun explosion(): Result<Unit> {
        val uuid =
            defaultManager.getUUID(false)
        val udid = defaultManager.udid
        val sku = defaultManager.sku

        // Starts as a failure so the first pass of the loop always makes a request.
        var requestApplicationDeviceIdResult: Result<YLBigBangJSON> =
            Result.failure(IllegalStateException())
        repeat(MAX_FETCH_COUNT) {
            // Once a call succeeds, the remaining passes are skipped, so at most five requests are
            // made; after five failures the last failure is returned.
            if (requestApplicationDeviceIdResult.isSuccess) return@repeat
            requestApplicationDeviceIdResult =
                repository.requestApplicationDeviceId(
                    headers = mapOf("X-UUID" to uuid, "X-UDID" to udid, "X-SKU" to sku)
                )
        }
        return if (requestApplicationDeviceIdResult.isFailure) {
            Result.failure(requestApplicationDeviceIdResult.exceptionOrNull()!!)
        } else {
            // An exception from the bootstrap call becomes a failed Result, and bootstrap is not
            // retried.
            runCatching {
                val bigBangJson = requestApplicationDeviceIdResult.getOrThrow()
                Objects.toString(bigBangJson)
                val androidDeviceID = bigBangJson.adid
                repository.requestBootstrap(headers = mapOf("X-ADID" to androidDeviceID))
            }
        }
    }
}

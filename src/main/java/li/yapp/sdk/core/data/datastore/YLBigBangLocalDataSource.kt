/*
 * Reads and saves the device id (ADID) and federation ids through YLDefaultManager and returns
 * each outcome as a Result. The ADID is stored under the SKU, so both of its methods first need a
 * non-empty SKU. Every thrown exception becomes a Failure.
 */
package li.yapp.sdk.core.data.datastore

import com.newrelic.agent.android.NewRelic

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLFederation

internal class YLBigBangLocalDataSource(private val defaultManager: YLDefaultManager) {

    /**
     * 端末ユニーク値(ADID)を要求
     *
     * @return Result<YLBigBangJSON> 取得に成功Result(端末ユニーク値)、取得に失敗はFailure
     */
    fun requestApplicationDeviceId(): Result<YLBigBangJSON> = runCatching {
        // A null or empty SKU throws, and runCatching turns that into a Failure.
        val sku = defaultManager.getSku()
            ?.takeIf { it.isNotEmpty() }
            ?: throw NullPointerException("SKUがnullまたは空文字列")

        // A stored empty ADID also gives a Failure, never YLBigBangJSON("").
        defaultManager.getADID(sku)
            ?.takeIf { it.isNotEmpty() }
            ?.let { adid -> YLBigBangJSON(adid) }
            ?: throw NullPointerException("ADIDがnullまたは空文字列")
    }

    /**
     * 端末ユニーク値(ADID)を保存
     *
     * @return Result<Unit> 保存に成功成功Result、保存に失敗はFailure
     */
    fun saveApplicationDeviceId(bigBangJSON: YLBigBangJSON): Result<Unit> {
        bigBangJSON.toString()
        return runCatching {
            val sku = defaultManager.getSku()
                ?.takeIf { it.isNotEmpty() }
                ?: throw NullPointerException("SKUがnullまたは空文字列")

            // The ADID is stored under the current SKU, so requestApplicationDeviceId only finds
            // it while the SKU stays the same.
            defaultManager.setADID(sku, bigBangJSON.getAdid())
        }
    }

    fun saveFederatedIds(bootstrapJson: YLBootstrapJSON): Result<Unit> {
        bootstrapJson.toString()
        return runCatching {
            // If several KARTE entries exist, only the first id is saved. If there are none,
            // nothing is written and the result is still a success.
            bootstrapJson.federations
                // 現在適用するのはKARTE IDのみ
                .filter { federation -> federation.name == YLFederation.Name.KARTE.value }
                .takeIf { filtered -> filtered.isNotEmpty() }
                ?.let {filtered ->
                    defaultManager.setKarteId(filtered.first().id)
                }
            // This makes the block return Unit even when let is skipped and gives null.
            Unit
        }.onFailure {
            // The failure is logged with its error number and the bootstrap JSON, and the Failure
            // is still returned to the caller.
            NewRelic.recordHandledException(
                it, mapOf(
                    "errorNo" to "202311-68",
                    "data" to bootstrapJson,
                )
            )
        }
    }

    companion object
}

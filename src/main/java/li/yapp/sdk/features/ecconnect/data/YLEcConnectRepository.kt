/*
 * Wraps every EC Connect request in runCatching, so callers get a Result instead of an exception.
 * Search and detail return the JSON as received. Query params are copied into QueryParamInfo
 * toggles and sorts, and appearance goes through AppearanceMapper. Errors raised while mapping
 * also end up as failures.
 */
package li.yapp.sdk.features.ecconnect.data

import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectDetailJSON
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectSearchJSON
import li.yapp.sdk.features.ecconnect.data.api.mapper.appearance.AppearanceMapper
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.Appearance
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

/**
 * Repository of EC Connect: data from the remote data source, appearance mapped by the mapper.
 * Every request answers a Result; a failed request is its failure.
 */
class YLEcConnectRepository(
    private val remoteDataSource: YLEcConnectRemoteDataSource,
    private val appearanceMapper: AppearanceMapper
) {
    suspend fun search(contentBaseUrl: String, tabBarId: String, param: String): Result<YLEcConnectSearchJSON> =
        runCatching { remoteDataSource.requestSearch(contentBaseUrl, tabBarId, param) }

    suspend fun getQueryParams(contentBaseUrl: String, tabBarId: String): Result<QueryParamInfo> = runCatching {
        val json = remoteDataSource.requestQueryParams(contentBaseUrl, tabBarId)
        // Toggles keep key, label and value, and sorts keep value, label and the default flag,
        // each in the JSON's order.
        QueryParamInfo(
            toggles = json.toggles.map { QueryParamInfo.Toggle(it.key, it.label, it.value) },
            sorts = json.sorts.map { QueryParamInfo.Sort(it.value, it.label, it.defaultFlg) },
        )
    }

    /**
     * A mapping error becomes a failure, just as a network error does.
     */
    suspend fun getAppearance(contentBaseUrl: String, tabBarId: String): Result<Appearance> =
        runCatching { appearanceMapper.map(remoteDataSource.requestAppearance(contentBaseUrl, tabBarId)) }

    suspend fun getDetail(contentBaseUrl: String, tabBarId: String, productId: String): Result<YLEcConnectDetailJSON> =
        runCatching { remoteDataSource.requestDetail(contentBaseUrl, tabBarId, productId) }
}

/*
 * Turns search results from the repository into list cells and pages, and passes the search
 * choices through. param is a ready query string, like the one SearchParam.getStringParam builds.
 */
package li.yapp.sdk.features.ecconnect.domain.usecase

import li.yapp.sdk.features.ecconnect.data.YLEcConnectRepository
import li.yapp.sdk.features.ecconnect.data.api.YLEcConnectSearchJSON
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCell
import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectListData

/**
 * Use case of the EC Connect list: a search's first page with its count and cart, a further page's
 * products, and the search's choices.
 */
class YLEcConnectListUseCase(
    private val repository: YLEcConnectRepository
) {
    /**
     * A failed search stays a failure. On success, the page keeps the count text, the cart link
     * and the tracking id beside the cells.
     */
    suspend fun searchGoodsList(
        contentBaseUrl: String,
        tabBarId: String,
        param: String,
        cellCallback: YLEcConnectCell.Callback,
    ): Result<YLEcConnectListData> = repository.search(contentBaseUrl, tabBarId, param).map { json ->
        YLEcConnectListData(cells(json, cellCallback), json.countText, json.cartUrl, json.screenNameId)
    }

    /**
     * Makes the same request as searchGoodsList but keeps only the cells; the count, cart and
     * tracking id are dropped.
     */
    suspend fun addSearchGoodsList(
        contentBaseUrl: String,
        tabBarId: String,
        param: String,
        cellCallback: YLEcConnectCell.Callback,
    ): Result<List<YLEcConnectCell>> =
        repository.search(contentBaseUrl, tabBarId, param).map { cells(it, cellCallback) }

    suspend fun getQueryParams(contentBaseUrl: String, tabBarId: String): Result<QueryParamInfo> =
        repository.getQueryParams(contentBaseUrl, tabBarId)

    private fun cells(json: YLEcConnectSearchJSON, callback: YLEcConnectCell.Callback) = json.items.map {
        // Every cell starts as not a favourite. An empty favoriteId falls back to the product id,
        // so item "A12" with favoriteId "" gets favoriteId "A12".
        YLEcConnectCell(it.id, it.favoriteId.ifEmpty { it.id }, it.name, it.price, it.imageUrl, it.liteUrl, false, callback)
    }
}

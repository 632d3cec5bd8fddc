/*
 * Fetches a catalog list or detail through the remote data source and hands back entries chosen by
 * the mapper. Exceptions from the request pass through unchanged; CatalogUseCase turns them into a
 * failed Result.
 */
package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.catalog.data.api.CatalogMapper

/**
 * Repository of the catalog feature: data from the remote data source, mapped by the mapper.
 */
class CatalogRepository(
    private val remoteDataSource: CatalogRemoteDataSource,
    private val mapper: CatalogMapper
) {
    /** The list's title and products at [url]; a failed request throws. */
    suspend fun getProducts(url: String): Pair<String, List<CatalogJSON.Entry>> {
        val json = remoteDataSource.requestCatalog(url)
        // Title and products come from the same response, so they always belong to one list.
        return json.feed.title to mapper.products(json)
    }

    /** The rows of the product detail at [url]; a failed request throws. */
    suspend fun getDetailRows(url: String): List<CatalogDetailJSON.Entry> =
        mapper.detailRows(remoteDataSource.requestCatalogDetail(url))
}

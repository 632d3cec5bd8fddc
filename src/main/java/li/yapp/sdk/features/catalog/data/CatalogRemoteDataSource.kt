package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the catalog feature.
 */
class CatalogRemoteDataSource(
    private val service: YLService
) {
    /** The product list at [url]; a failed request throws. */
    suspend fun requestCatalog(url: String): CatalogJSON = service.requestCatalog(url)

    /** The product detail at [url]; a failed request throws. */
    suspend fun requestCatalogDetail(url: String): CatalogDetailJSON = service.requestCatalogDetail(url)
}

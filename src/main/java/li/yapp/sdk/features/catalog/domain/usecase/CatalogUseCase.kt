package li.yapp.sdk.features.catalog.domain.usecase

import li.yapp.sdk.features.catalog.data.CatalogRepository
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON

/**
 * Use case of the catalog feature.
 */
class CatalogUseCase(
    private val repository: CatalogRepository
) {
    /** The title and products of the list at [url]; a failed request is a failure. */
    suspend fun getProducts(url: String): Result<Pair<String, List<CatalogJSON.Entry>>> =
        runCatching { repository.getProducts(url) }

    /** The rows of the product detail at [url]; a failed request is a failure. */
    suspend fun getDetailRows(url: String): Result<List<CatalogDetailJSON.Entry>> =
        runCatching { repository.getDetailRows(url) }
}

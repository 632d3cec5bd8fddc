package li.yapp.sdk.features.catalog.domain.usecase

import li.yapp.sdk.features.catalog.data.CatalogRepository

/**
 * Use case of the catalog feature.
 */
class CatalogUseCase(
    private val repository: CatalogRepository
)

package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.model.api.YLService

/**
 * Remote data source of the catalog feature.
 */
class CatalogRemoteDataSource(
    private val service: YLService
)

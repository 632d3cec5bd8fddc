package li.yapp.sdk.features.catalog.data.api

/**
 * Maps catalog API responses to the catalog's entities.
 */
class CatalogMapper

package li.yapp.sdk.features.catalog.data.api

/**
 * Maps catalog API responses to the catalog's entities.
 */
class CatalogMapper {
    /** The products of a list, in the feed's order. */
    fun products(json: CatalogJSON): List<CatalogJSON.Entry> = json.feed.entry

    /** The rows of a product's detail, in the feed's order. */
    fun detailRows(json: CatalogDetailJSON): List<CatalogDetailJSON.Entry> = json.feed.entry
}

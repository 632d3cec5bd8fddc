/*
 * Implemented by YLProductDetailFragment; its pages find it through parentFragment when attached.
 */
package li.yapp.sdk.features.catalog.presentation.view

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON

/**
 * Is told of a tap on a row of a product's detail that has a link.
 */
interface YLProductDetailItemDelegate {
    fun productDetailItemDidClick(entry: CatalogDetailJSON.Entry)
}

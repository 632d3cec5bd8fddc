/*
 * Sealed, so a when over it covers exactly the image and PDF forms, as downloadBook relies on.
 * pageCount lets callers clamp positions without knowing which form they have.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * A loaded book as the reader shows it: its settings and its pages, from page images or a PDF.
 */
sealed interface BookPagesData {
    val id: String
    val title: String
    val bindingDirection: BindingDirection
    val pagingType: PagingType
    val scrollDirection: ScrollDirection
    val downloadable: Boolean
    val disableSaveRestartPosition: Boolean
    val lastUpdateAt: String?
    val pageCount: Int
}

/*
 * Sealed, so BookReaderUseCase's when handles exactly the image and PDF forms. Each subclass adds
 * its own pagesMetaData: a URL list for images, or one URL for a PDF. Unlike in the pages data,
 * lastUpdateAt here is never null.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * The settings of a book read from its preview feed, before any page is loaded.
 */
sealed class BookPagesMetaData {
    abstract val bookID: String
    abstract val title: String
    abstract val bindingDirection: BindingDirection
    abstract val bookTitle: String
    abstract val relatedBook: RecommendBook?
    abstract val pagingType: PagingType
    abstract val scrollDirection: ScrollDirection
    abstract val isAllowedDownload: Boolean
    abstract val originalSource: String
    abstract val disableReloadButton: Boolean
    abstract val disableDownloadIcon: Boolean
    abstract val disableSaveRestartPosition: Boolean
    abstract val lastUpdateAt: String
}

/*
 * BookReaderUseCase builds this from image meta data after every page image is downloaded and
 * measured. The page list follows the order of the feed's URLs, so list index and page number
 * match.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * The pages of an image book, in reading order, with each page's size in pixels.
 */
data class BookImageListPagesData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    val bookTitle: String,
    val relatedBook: RecommendBook?,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val downloadable: Boolean,
    val originalSource: String,
    val disableReloadButton: Boolean,
    val disableDownloadIcon: Boolean,
    override val disableSaveRestartPosition: Boolean,
    override val lastUpdateAt: String?,
    val pageData: List<PageData>,
) : BookPagesData {
    /**
     * Computed from pageData on each read, so it always matches the list; an empty list gives 0.
     */
    override val pageCount: Int get() = pageData.size

    data class PageData(
        val imageUrl: String,
        val width: Int,
        val height: Int,
    )
}

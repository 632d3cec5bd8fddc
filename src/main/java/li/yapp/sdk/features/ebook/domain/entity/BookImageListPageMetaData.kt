package li.yapp.sdk.features.ebook.domain.entity

/**
 * A book delivered as page images; pagesMetaData holds the image URLs in page order.
 */
data class BookImageListPageMetaData(
    override val bookID: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val bookTitle: String,
    override val relatedBook: RecommendBook?,
    override val pagingType: PagingType,
    override val scrollDirection: ScrollDirection,
    override val isAllowedDownload: Boolean,
    override val originalSource: String,
    override val disableReloadButton: Boolean,
    override val disableDownloadIcon: Boolean,
    override val disableSaveRestartPosition: Boolean,
    override val lastUpdateAt: String,
    val pagesMetaData: List<String>,
) : BookPagesMetaData()

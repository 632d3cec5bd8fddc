package li.yapp.sdk.features.ebook.domain.entity

/**
 * A book delivered as one PDF; pagesMetaData is the PDF file's URL.
 */
data class BookPdfPageMetaData(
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
    val pagesMetaData: String,
) : BookPagesMetaData()

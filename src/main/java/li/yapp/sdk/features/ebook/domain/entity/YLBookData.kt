package li.yapp.sdk.features.ebook.domain.entity

/**
 * The book that the reader opens: its id and whether its pages are images or a PDF.
 */
data class YLBookData(
    val id: String,
    val contentType: BookContentType,
)

package li.yapp.sdk.features.ebook.domain.entity

/**
 * What the pdf.js reader needs to open a book: the viewer URL and the UTM pairs to add to it.
 */
data class PdfJsData(
    val bookId: String,
    val title: String,
    val contentUrl: String,
    val utmParams: List<Pair<String, String>>,
)

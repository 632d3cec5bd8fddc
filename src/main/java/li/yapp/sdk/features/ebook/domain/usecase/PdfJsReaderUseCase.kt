/*
 * Takes the book id from a preview feed URL and asks the repository for the pdf.js reader data.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.net.Uri
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData

class PdfJsReaderUseCase(
    private val repository: BookPdfJsReaderRepository,
) {
    /** The book of the preview feed [apiUrl], `book/{bookId}/preview`, as the pdf.js reader opens it. */
    suspend fun requestBookData(apiUrl: String): PdfJsData {
        val segments = Uri.parse(apiUrl).pathSegments
        // The id is the segment after the first "book": for .../book/42/preview this passes 42.
        return repository.requestBookDataForPdfJs(segments.getOrNull(segments.indexOf("book") + 1) ?: segments.last())
    }
}

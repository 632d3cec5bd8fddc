/*
 * Passes the book id and sku to the repository and keeps only the feed of a successful response. A
 * failed Result passes through map unchanged.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository

class BookDetailUseCase(
    private val repository: BookDetailRepository,
) {
    /** The detail feed of the book [bookId] sold under [sku]; a failure comes back as a failed Result. */
    suspend fun requestBookDetail(bookId: String, sku: String): Result<YLBookDetailJSON.Feed> =
        repository.fetchBookDetailJSON(bookId, sku).map { it.feed }
}

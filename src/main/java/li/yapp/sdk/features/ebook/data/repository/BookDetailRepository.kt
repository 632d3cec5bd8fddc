/*
 * Fetches one book's detail JSON from the API service by book id and SKU.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.model.api.YLService

class BookDetailRepository(
    private val apiService: YLService,
) {

    suspend fun fetchBookDetailJSON(
        bookId: String,
        sku: String,
    ): Result<YLBookDetailJSON> {

        // Exceptions from the request become Result.failure rather than reaching the caller.
        return runCatching { apiService.requestBookDetail(bookId, sku) }
    }
}

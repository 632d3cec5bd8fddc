/*
 * Requests a shelf feed and returns only its feed. Nothing here catches, so any exception from the
 * request reaches the caller.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.api.YLBookShelfJSON
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository

class YLBookUseCase(
    private val repository: YLBookRepository,
) {
    /** The books of the shelf at [url]. */
    suspend fun requestBookShelf(url: String): YLBookShelfJSON.Feed = repository.requestBookShelf(url).feed
}

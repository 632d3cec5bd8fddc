/*
 * Fetches the bookshelf feed through YLService, passing the URL straight through.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.api.YLBookShelfJSON
import li.yapp.sdk.model.api.YLService

class YLBookRepository(
    private val service: YLService,
) {
    /** The shelf feed at [url]; a failed request throws. */
    suspend fun requestBookShelf(url: String): YLBookShelfJSON = service.requestBookShelf(url)
}

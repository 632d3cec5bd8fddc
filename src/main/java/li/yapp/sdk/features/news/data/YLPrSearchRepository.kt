package li.yapp.sdk.features.news.data

import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLEntry

/**
 * Repository of the news (PR) search.
 */
class YLPrSearchRepository(
    private val service: YLService
) {
    /** The news entries that the search link [url] (its `keyword` parameter the word) finds. */
    suspend fun search(url: String): List<YLEntry> = service.requestPrSearch(url).feed.entry
}

/*
 * Stores the search word, then runs the search. Any exception from either step, and an empty
 * result, comes back as a failed Result instead of being thrown.
 */
package li.yapp.sdk.features.news.domain.usecase

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.exception.DataNotFoundException
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchRepository
import li.yapp.sdk.model.gson.YLEntry

/**
 * Use case of the news (PR) search and its history.
 */
class YLPrSearchUseCase(
    private val application: BaseApplication,
    private val prSearchRepository: YLPrSearchRepository,
    private val prSearchHistoryRepository: YLPrSearchHistoryRepository
) {
    /**
     * Keeps [keyword] in the history and searches with the link [url]; no entry found fails with
     * [DataNotFoundException], whose message says so.
     */
    suspend fun search(url: String, keyword: String): Result<List<YLEntry>> = runCatching {
        // A blank keyword is still searched but never stored, so whitespace-only input stays out
        // of the history.
        if (keyword.isNotBlank()) prSearchHistoryRepository.save(keyword)
        // ifEmpty throws inside runCatching, so an empty list becomes Result.failure carrying the
        // localized no-data message.
        prSearchRepository.search(url).ifEmpty {
            throw DataNotFoundException(application.getString(R.string.no_data_found))
        }
    }
}

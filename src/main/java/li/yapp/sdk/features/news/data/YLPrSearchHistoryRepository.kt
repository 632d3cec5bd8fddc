/*
 * Passes saved search words straight to the local data source, adding nothing of its own.
 */
package li.yapp.sdk.features.news.data

/**
 * Repository of the news (PR) search history.
 */
class YLPrSearchHistoryRepository(
    private val localDataSource: YLPrSearchHistoryLocalDataSource
) {
    suspend fun save(word: String) = localDataSource.save(word)
}

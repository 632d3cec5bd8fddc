/*
 * Turns a searched word into a NewsSearchHistory row stamped with System.currentTimeMillis at call
 * time, and hands it to the DAO's save.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao

/**
 * Local data source of the news (PR) search history.
 */
class YLPrSearchHistoryLocalDataSource(
    private val dao: NewsSearchHistoryDao
) {
    suspend fun save(word: String) = dao.save(NewsSearchHistory(word, System.currentTimeMillis()))
}

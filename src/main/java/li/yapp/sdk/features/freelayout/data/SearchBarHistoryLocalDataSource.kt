/*
 * Stores each search word with its target url and the current time in milliseconds, and reads back
 * the words for a target through the DAO.
 */
package li.yapp.sdk.features.freelayout.data

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao

/** Local data source of the free layout search bars' history. */
class SearchBarHistoryLocalDataSource(
    private val dao: SearchBarHistoryDao,
) {
    suspend fun save(url: String, word: String) = dao.save(SearchBarHistory(url, word, System.currentTimeMillis()))

    suspend fun getHistories(url: String): List<String> = dao.getAll(url).map { it.word }
}

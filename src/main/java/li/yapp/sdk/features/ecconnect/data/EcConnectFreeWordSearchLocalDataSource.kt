/*
 * Wraps the history DAO, stamping each save with the current time and returning only the words
 * when reading.
 */
package li.yapp.sdk.features.ecconnect.data

import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistory
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao

/**
 * Local data source of the EC Connect free-word search history.
 */
class EcConnectFreeWordSearchLocalDataSource(
    private val dao: EcConnectSearchHistoryDao
) {
    /**
     * Saving a word that already exists replaces its row, so the timestamp refreshes and the word
     * sorts first.
     */
    suspend fun save(word: String) = dao.save(EcConnectSearchHistory(word, System.currentTimeMillis()))

    suspend fun getHistories(): List<String> = dao.getAll().map { it.word }

    suspend fun delete(word: String) = dao.delete(word)

    suspend fun deleteAll() = dao.deleteAll()
}

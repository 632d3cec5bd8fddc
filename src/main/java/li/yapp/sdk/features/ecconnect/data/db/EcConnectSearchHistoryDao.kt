/*
 * Room queries over the search history table, which is keyed by word.
 */
package li.yapp.sdk.features.ecconnect.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO of the EC Connect free-word search history, newest first; a word searched again moves
 * to the top.
 */
@Dao
interface EcConnectSearchHistoryDao {
    /**
     * REPLACE on the word key overwrites the old row, so a repeated word keeps a single row
     * carrying the new time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(history: EcConnectSearchHistory)

    /**
     * The query gives no order among rows with the same searchedAt.
     */
    @Query("SELECT * FROM EcConnectSearchHistory ORDER BY searchedAt DESC")
    suspend fun getAll(): List<EcConnectSearchHistory>

    @Query("DELETE FROM EcConnectSearchHistory WHERE word = :word")
    suspend fun delete(word: String)

    @Query("DELETE FROM EcConnectSearchHistory")
    suspend fun deleteAll()
}

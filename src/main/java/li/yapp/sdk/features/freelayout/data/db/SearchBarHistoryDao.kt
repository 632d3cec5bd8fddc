/*
 * Room access to the search history rows, keyed by target URL and word.
 */
package li.yapp.sdk.features.freelayout.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO of the free layout search bars' history, per search target, newest first; a word
 * searched again moves to the top.
 */
@Dao
interface SearchBarHistoryDao {
    /**
     * REPLACE on the (url, word) key overwrites the old row's searchedAt, which is what moves a
     * repeated word to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(history: SearchBarHistory)

    @Query("SELECT * FROM SearchBarHistory WHERE url = :url ORDER BY searchedAt DESC")
    suspend fun getAll(url: String): List<SearchBarHistory>
}

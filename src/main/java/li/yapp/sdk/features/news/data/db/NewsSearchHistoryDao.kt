/*
 * Declares the only write for search-history rows; REPLACE makes a row whose primary key already
 * exists overwrite the stored row instead of failing.
 */
package li.yapp.sdk.features.news.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Room DAO of the news (PR) search history; a word searched again takes its new time.
 */
@Dao
interface NewsSearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(history: NewsSearchHistory)
}

package li.yapp.sdk.features.news.data.db

import androidx.room.Dao

/**
 * Room DAO of the news (PR) search history.
 */
@Dao
interface NewsSearchHistoryDao

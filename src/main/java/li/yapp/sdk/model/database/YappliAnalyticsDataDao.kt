/*
 * Room access to the YappliAnalyticsData queue: insert adds a record, getData reads a batch in
 * ascending id order, delete drops one record, and deleteDataBefore prunes old ones.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The analytics records that wait to be sent, oldest first.
 */
@Dao
interface YappliAnalyticsDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(yappliAnalyticsData: YappliAnalyticsData)

    @Delete
    suspend fun delete(item: YappliAnalyticsData)

    @Query("SELECT * FROM YappliAnalyticsData ORDER BY id ASC LIMIT :limit")
    suspend fun getData(limit: Int): List<YappliAnalyticsData>

    /**
     * Timestamps compare as text, so they must sort in time order. Rows with a null timestamp are
     * never deleted, and a null baseDate deletes none.
     */
    @Query("DELETE FROM YappliAnalyticsData WHERE timestamp < :baseDate")
    suspend fun deleteDataBefore(baseDate: String?)
}

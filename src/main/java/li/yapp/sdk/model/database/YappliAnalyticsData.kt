package li.yapp.sdk.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics record waiting to be sent: its JSON and when it was made.
 */
@Entity(tableName = "YappliAnalyticsData")
data class YappliAnalyticsData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "data_json")
    val dataJson: String?,
    val timestamp: String?,
)

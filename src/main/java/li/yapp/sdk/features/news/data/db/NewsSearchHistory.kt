package li.yapp.sdk.features.news.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A word searched in the news, and when it was last searched (milliseconds). */
@Entity(tableName = "NewsSearchHistory")
data class NewsSearchHistory(
    @PrimaryKey
    val word: String,
    val searchedAt: Long,
)

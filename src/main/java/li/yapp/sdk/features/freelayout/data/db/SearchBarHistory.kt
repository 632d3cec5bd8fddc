package li.yapp.sdk.features.freelayout.data.db

import androidx.room.Entity

/** A word searched from a free layout search bar whose target is [url], and when (milliseconds). */
@Entity(tableName = "SearchBarHistory", primaryKeys = ["url", "word"])
data class SearchBarHistory(
    val url: String,
    val word: String,
    val searchedAt: Long,
)

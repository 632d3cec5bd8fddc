package li.yapp.sdk.features.ecconnect.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A word searched in the shop, and when it was last searched (milliseconds). */
@Entity(tableName = "EcConnectSearchHistory")
data class EcConnectSearchHistory(
    @PrimaryKey
    val word: String,
    val searchedAt: Long,
)

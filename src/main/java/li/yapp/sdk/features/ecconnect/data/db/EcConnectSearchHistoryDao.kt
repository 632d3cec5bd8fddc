package li.yapp.sdk.features.ecconnect.data.db

import androidx.room.Dao

/**
 * Room DAO of the EC Connect free-word search history.
 */
@Dao
interface EcConnectSearchHistoryDao

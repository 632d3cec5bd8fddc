/*
 * Declares the app's Room database and the DAO for each of its tables;
 * RoomDatabaseConfiguration_Impl supplies each accessor and the table definitions.
 */
package li.yapp.sdk.core.data.db

import androidx.room.RoomDatabase
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/**
 * The app's database ("room-db"). RoomDatabaseConfiguration_Impl is its implementation, as Room
 * generates it.
 */
abstract class RoomDatabaseConfiguration : RoomDatabase() {
    abstract fun barcodeReaderHistoryDao(): BarcodeReaderHistoryDao

    abstract fun bookReaderLocalStateDao(): BookReaderLocalStateDao

    abstract fun ecConnectSearchHistoryDao(): EcConnectSearchHistoryDao

    abstract fun newsSearchHistoryDao(): NewsSearchHistoryDao

    abstract fun searchBarHistoryDao(): SearchBarHistoryDao

    /**
     * Reaches the YappliAnalyticsData table, whose rows hold JSON text and a timestamp kept as
     * text.
     */
    abstract fun yappliAnalyticsDataDao(): YappliAnalyticsDataDao
}

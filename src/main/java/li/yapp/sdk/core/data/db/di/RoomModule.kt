/*
 * Exposes each DAO of one RoomDatabaseConfiguration to the dependency graph. Every method only
 * calls the database's accessor for that DAO, so all six come from whichever database the graph
 * passes in. The factory classes beside it call these methods statically and check that none
 * answers null.
 */
package li.yapp.sdk.core.data.db.di

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.ecconnect.data.db.EcConnectSearchHistoryDao
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/** The database's DAOs, for the graph. */
class RoomModule {
    /**
     * Nothing is cached here; each call returns whatever the database's accessor returns at that
     * moment.
     */
    fun provideBarcodeReaderHistoryDao(db: RoomDatabaseConfiguration): BarcodeReaderHistoryDao = db.barcodeReaderHistoryDao()

    fun provideBookReaderLocalStateDao(db: RoomDatabaseConfiguration): BookReaderLocalStateDao = db.bookReaderLocalStateDao()

    fun provideEcConnectSearchHistoryDao(db: RoomDatabaseConfiguration): EcConnectSearchHistoryDao = db.ecConnectSearchHistoryDao()

    fun provideNewsSearchHistoryDao(db: RoomDatabaseConfiguration): NewsSearchHistoryDao = db.newsSearchHistoryDao()

    fun provideSearchBarHistoryDao(db: RoomDatabaseConfiguration): SearchBarHistoryDao = db.searchBarHistoryDao()

    fun provideYappliAnalyticsDataDao(db: RoomDatabaseConfiguration): YappliAnalyticsDataDao = db.yappliAnalyticsDataDao()
}

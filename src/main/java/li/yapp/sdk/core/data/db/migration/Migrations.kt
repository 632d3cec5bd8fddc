/*
 * Room runs migrate once when it opens a database still at version 1. IF NOT EXISTS keeps the
 * statement from failing when the table is already there.
 */
package li.yapp.sdk.core.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 adds the table of analytics records that wait to be sent.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `YappliAnalyticsData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_json` TEXT, `timestamp` TEXT)"
        )
    }
}

/*
 * Room access to the BarcodeReaderHistory table: save inserts a row with a generated id, get
 * filters rows by completion, and delete and deleteAll remove rows.
 */
package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The barcode reader's history, newest first.
 */
@Dao
interface BarcodeReaderHistoryDao {
    @Insert
    suspend fun save(history: YLBarcodeReaderHistory)

    @Query("DELETE FROM BarcodeReaderHistory")
    suspend fun deleteAll()

    @Query("DELETE FROM BarcodeReaderHistory WHERE id = :id")
    suspend fun delete(id: Int)

    /**
     * A null completion matches no row, because SQL's = never holds against NULL.
     */
    @Query("SELECT * FROM BarcodeReaderHistory WHERE completion = :completion ORDER BY id DESC")
    suspend fun get(completion: String?): List<YLBarcodeReaderHistory>

    @Query("SELECT * FROM BarcodeReaderHistory")
    suspend fun getAll(): List<YLBarcodeReaderHistory>
}

package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One code that the barcode reader read: when it was read, and what it said.
 */
@Entity(tableName = "BarcodeReaderHistory")
data class YLBarcodeReaderHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val completion: String?,
    val result: String?,
)

/*
 * Forwards history saves, lookups by a possibly null completion, and deletes by id straight to
 * BarcodeReaderHistoryDao, and returns its results unchanged.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

class YLBarcodeReaderHistoryLocalDataSource(
    private val dao: BarcodeReaderHistoryDao,
) {
    suspend fun save(history: YLBarcodeReaderHistory) = dao.save(history)

    suspend fun get(completion: String?): List<YLBarcodeReaderHistory> = dao.get(completion)

    suspend fun delete(id: Int) = dao.delete(id)
}

/*
 * Passes history saves, lookups and deletes through to YLBarcodeReaderHistoryLocalDataSource
 * unchanged, with no mapping, caching or error handling added.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.YLBarcodeReaderHistory

class YLBarcodeReaderHistoryRepository(
    private val localDataSource: YLBarcodeReaderHistoryLocalDataSource,
) {
    suspend fun save(history: YLBarcodeReaderHistory) = localDataSource.save(history)

    suspend fun get(completion: String?): List<YLBarcodeReaderHistory> = localDataSource.get(completion)

    suspend fun delete(id: Int) = localDataSource.delete(id)
}

/*
 * Builds history rows from a completion and a read result for YLBarcodeReaderHistoryRepository,
 * and looks rows up by a completion that cannot be null at this layer.
 */
package li.yapp.sdk.features.barcode.domain.usecase

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.model.database.YLBarcodeReaderHistory

/**
 * The barcode reader's history: the codes read for one completion, newest first.
 */
class YLBarcodeReaderHistoryUseCase(
    private val repository: YLBarcodeReaderHistoryRepository,
) {
    /** Keeps [result], read by the reader of [completion]. */
    suspend fun save(completion: String, result: String) =
        repository.save(YLBarcodeReaderHistory(completion = completion, result = result))

    suspend fun get(completion: String): List<YLBarcodeReaderHistory> = repository.get(completion)

    /**
     * Only the row's id reaches the repository.
     */
    suspend fun delete(history: YLBarcodeReaderHistory) = repository.delete(history.id)
}

/*
 * Holds the five repositories for the search histories, the barcode history and the web form
 * values, all received through the constructor and kept private to this class.
 */
package li.yapp.sdk.misc

import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.ecconnect.data.YLEcConnectFreeWordSearchRepository
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository

/**
 * The settings that are reset together when the app's data is cleared: the search histories and
 * the web form values.
 */
class YLBoomerangAppSettings(
    private val freeWordSearchRepository: YLEcConnectFreeWordSearchRepository,
    private val prSearchHistoryRepository: YLPrSearchHistoryRepository,
    private val barcodeReaderHistoryRepository: YLBarcodeReaderHistoryRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
) {
    /**
     * The empty companion lets extension members be declared elsewhere and called on the class
     * name.
     */
    companion object
}

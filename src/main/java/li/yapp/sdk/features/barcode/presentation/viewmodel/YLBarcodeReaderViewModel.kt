/*
 * Holds the reader's two flags as StateFlows that BarcodeReaderScreen collects. Outside calls
 * drive them: barcodeReaderReady sets ready, and the download start and end calls set downloading.
 * read is the one step that touches storage: it saves the code, then builds the result intent.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity

/**
 * The barcode reader: whether its camera may run, and what a read code gives back.
 */
class YLBarcodeReaderViewModel(application: Application) : AndroidViewModel(application) {

    private val _isReady = MutableStateFlow(false)

    /** True once the scanner module is there and the camera permission is granted. */
    val isReady: StateFlow<Boolean> = _isReady

    private val _isDownloading = MutableStateFlow(false)

    /** True while the scanner module is being installed. */
    val isDownloading: StateFlow<Boolean> = _isDownloading

    fun barcodeReaderReady() {
        // Nothing shown sets it back to false, so once ready the screen keeps the camera bound.
        _isReady.value = true
    }

    fun settingDownloadStart() {
        _isDownloading.value = true
    }

    fun settingDownloadEnd() {
        _isDownloading.value = false
    }

    /** Keeps [code] in the history of [completion] and answers the reader's result for it. */
    suspend fun read(code: String, completion: String): Intent {
        // The use case is looked up through the application entry point on every call. save
        // finishes before the result is returned, so the history already holds the code when the
        // reader closes.
        EntryPointAccessors.fromApplication(getApplication<Application>(), ApplicationEntryPoint::class.java)
            .barcodeReaderHistoryUseCase().save(completion, code)
        return YLBarcodeReaderActivity.resultOf(code, completion)
    }
}

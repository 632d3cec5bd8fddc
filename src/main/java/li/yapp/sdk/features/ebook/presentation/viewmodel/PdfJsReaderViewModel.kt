/*
 * Holds the pdf.js reader's load state. It is Prepared until loadData runs, then Loading, then
 * either Loaded with the viewer URL and UTM pairs or Error. loadData asks PdfJsReaderUseCase for
 * the book, sends a screen-tracking event with the book's title and id, and publishes the result.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase

/**
 * The pdf.js reader's book: the viewer page that shows it, and the UTM pairs for the links opened
 * from it.
 */
@HiltViewModel
internal class PdfJsReaderViewModel @Inject constructor(
    private val application: Application,
    private val useCase: PdfJsReaderUseCase,
) : ViewModel() {

    sealed class State {
        data object Prepared : State()
        data object Loading : State()
        data class Loaded(val data: ViewerData) : State()
        data class Error(val throwable: Throwable) : State()
    }

    /** The viewer page's [url] and the [utms] that its links get. */
    data class ViewerData(val url: String, val utms: List<Pair<String, String>>)

    private val mutableState = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State> get() = mutableState

    /** Loads the book of the preview feed [apiUrl]: Loading, then Loaded or Error. */
    fun loadData(apiUrl: String) {
        // Loading is set before the coroutine starts, so observers see it at once, even when
        // loadData is called again after an earlier load.
        mutableState.value = State.Loading
        viewModelScope.launch {
            mutableState.value = try {
                val data = useCase.requestBookData(apiUrl)
                // Tracking is sent only after a successful fetch. It sits inside the try, so if
                // tracking throws, the state becomes Error.
                AnalyticsManager.sendScreenTrackingForBookReader(application, title = data.title, contentId = data.bookId)
                State.Loaded(ViewerData(data.contentUrl, data.utmParams))
            } catch (e: Exception) {
                // Any Exception, whether from the fetch or from tracking, is logged under TAG and
                // kept in the Error state.
                Log.e(TAG, e.message, e)
                State.Error(e)
            }
        }
    }

    companion object {
        private const val TAG = "PdfJsReaderViewModel"
    }
}

/*
 * Holds a web page screen's state in public mutable flows that holders both set and collect, so
 * the state outlives the view; the factory gives each instance its starting URL.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import li.yapp.sdk.features.webview.domain.WebViewUseCase

/**
 * The state of a web page screen that outlives its view: the page it shows, the page history's
 * limits and the loading progress.
 */
class CustomDetailViewModel(
    initialUrl: String,
    private val webViewUseCase: WebViewUseCase,
) : ViewModel() {

    /** Makes the view model for the page [initialUrl] (Hilt's assisted factory). */
    fun interface Factory {
        fun create(initialUrl: String): CustomDetailViewModel
    }

    /** The page shown last. */
    val url = MutableStateFlow(initialUrl)

    /**
     * Both start false, so back and forward stay off until they are set.
     */
    val canGoBack = MutableStateFlow(false)
    val canGoForward = MutableStateFlow(false)

    /** The page's loading progress, 0 to 100. */
    val progress = MutableStateFlow(0)
}

/*
 * Keeps back and forward availability as read-only flows that change only through the two update
 * methods.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the web view tab's bar can go back and forward, as its page reports.
 */
class TabWebViewViewModel : ViewModel() {
    /**
     * Setting an equal value emits nothing, since a StateFlow skips equal values.
     */
    private val _canGoBack = MutableStateFlow(false)
    val canGoBack: StateFlow<Boolean> = _canGoBack

    private val _canGoForward = MutableStateFlow(false)
    val canGoForward: StateFlow<Boolean> = _canGoForward

    fun updateCanGoBack(value: Boolean) {
        _canGoBack.value = value
    }

    fun updateCanGoForward(value: Boolean) {
        _canGoForward.value = value
    }
}

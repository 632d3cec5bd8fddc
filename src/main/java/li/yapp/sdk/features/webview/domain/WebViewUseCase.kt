package li.yapp.sdk.features.webview.domain

import li.yapp.sdk.features.webview.data.WebViewRepository

/**
 * Use case of the web view feature.
 */
class WebViewUseCase(
    private val repository: WebViewRepository
)

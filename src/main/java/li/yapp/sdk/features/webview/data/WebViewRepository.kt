package li.yapp.sdk.features.webview.data

import li.yapp.sdk.model.api.YLService

/**
 * Repository of the web view feature.
 */
class WebViewRepository(
    private val service: YLService
)

package li.yapp.sdk.features.webview.presentation.view

/**
 * True only for goForwardEnabled true and goBackEnabled false.
 */
class GoForwardFlowCollector {
    // Forward navigation requires the first flag and the absence of the second.
    operator fun invoke(goForwardEnabled: Boolean, goBackEnabled: Boolean): Boolean {
        return goForwardEnabled && !goBackEnabled
    }
}

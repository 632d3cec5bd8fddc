package li.yapp.sdk.features.webview.presentation.view

/**
 * Combines the two navigation flags into one enabled state.
 */
class GoBackFlowCollector {
    // Back navigation is possible when either flag is set.
    operator fun invoke(goBackEnabled: Boolean, goForwardEnabled: Boolean): Boolean {
        return goBackEnabled || goForwardEnabled
    }
}

package li.yapp.sdk.features.webview.presentation.view

import androidx.activity.OnBackPressedCallback

/**
 * Starts enabled; the enabled state is later driven by the collected flags.
 */
internal class FragmentBackPressedCallback(
    private val fragment: YLCustomDetailFragment
) : OnBackPressedCallback(true) {
    // Pops an added child fragment first, otherwise navigates back in the web view.
    override fun handleOnBackPressed() {
        // When back navigation is disabled the press is consumed and nothing happens.
        if (fragment.backNavigationEnabled) {
            if (fragment.fragmentAdded.value) {
                fragment.childFragmentManager.popBackStack()
            } else if (fragment.webView?.canGoBack() == true) {
                fragment.webView?.goBack()
            }
        }
    }
}

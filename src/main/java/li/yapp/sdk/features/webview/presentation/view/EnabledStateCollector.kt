/*
 * Feeds each boolean from a flow into whether the fragment's back-pressed callback is enabled.
 */
package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class EnabledStateCollector(
    private val fragment: YLCustomDetailFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.backPressedCallback.isEnabled = value
    }
}

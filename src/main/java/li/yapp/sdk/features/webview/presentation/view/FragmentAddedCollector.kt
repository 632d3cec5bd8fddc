/*
 * Copies each boolean from a flow into the fragment's fragmentAdded state value.
 */
package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class FragmentAddedCollector(
    private val fragment: YLCustomDetailFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.fragmentAdded.value = value
    }
}

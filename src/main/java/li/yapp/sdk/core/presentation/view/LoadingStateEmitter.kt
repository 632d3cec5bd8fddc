package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for [YappliReviewDialogFragment.viewModel.isLoading].
 */
internal class LoadingStateEmitter(
    private val fragment: YappliReviewDialogFragment,
) : FlowCollector<Boolean> {

    /**
     * Pass [value] to layout var immediately.
     */
    override suspend fun emit(value: Boolean) {
        // Ignored when binding is null.
        fragment.binding?.isLoading = value
    }
}

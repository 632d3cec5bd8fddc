/*
 * Writes each collected star count into the dialog's binding.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for [YappliReviewDialogFragment.viewModel.starCount].
 */
internal class StarCountEmitter(
    private val fragment: YappliReviewDialogFragment,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // When the binding is null, the value is dropped.
        fragment.binding?.starCount = value
    }
}

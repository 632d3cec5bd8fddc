/*
 * Maps each review state to a UI action on the dialog: cancelling it, marking the binding as sent,
 * or showing a short error toast.
 */
package li.yapp.sdk.core.presentation.view

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel.State

/**
 * Emitter for [YappliReviewDialogFragment.viewModel.state].
 */
internal class ReviewStateEmitter(
    private val fragment: YappliReviewDialogFragment,
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        when (value) {
            // Initial and Sending leave the UI untouched.
            State.Initial -> {
                // Do nothing
            }

            State.Sending -> {
                // Do nothing
            }


            // Cancel and Close both cancel the dialog; when the dialog is null, nothing happens.
            State.Cancel -> fragment.dialog?.cancel()

            State.Sent -> fragment.binding?.isSent = true

            State.Close -> fragment.dialog?.cancel()

            is State.Error -> Toast.makeText(fragment.requireActivity(), "レビュー結果の送信に失敗しました", Toast.LENGTH_SHORT).show()
        }
    }
}

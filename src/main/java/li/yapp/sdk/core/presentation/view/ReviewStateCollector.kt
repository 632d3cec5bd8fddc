/*
 * Routes each review state from the view model to ReviewStateEmitter for the dialog.
 */
package li.yapp.sdk.core.presentation.view

suspend fun YappliReviewDialogFragment.ReviewStateCollector() {
        viewModel.state.collect(ReviewStateEmitter(this@ReviewStateCollector))
    }

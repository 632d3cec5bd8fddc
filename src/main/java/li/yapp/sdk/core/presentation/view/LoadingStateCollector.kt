/*
 * Copies every isLoading value from the view model into the dialog's binding.
 */
package li.yapp.sdk.core.presentation.view

suspend fun YappliReviewDialogFragment.LoadingStateCollector() {
        viewModel.isLoading().collect(LoadingStateEmitter(this@LoadingStateCollector))
    }

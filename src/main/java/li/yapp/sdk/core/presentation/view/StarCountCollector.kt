/*
 * Feeds every star count from the view model into StarCountEmitter.
 */
package li.yapp.sdk.core.presentation.view

suspend fun YappliReviewDialogFragment.StarCountCollector() {
        viewModel.starCount.collect(StarCountEmitter(this@StarCountCollector))
    }

/*
 * Collects the failure-snackbar flag from the activity's view model into TabBarInfoFailureEmitter.
 */
package li.yapp.sdk.core.presentation.view

suspend fun YLMainActivity.TabBarInfoFailureCollector() {
        viewModel.shouldShowTabBarInfoFailureSnackBar.collect(TabBarInfoFailureEmitter(this@TabBarInfoFailureCollector))
    }

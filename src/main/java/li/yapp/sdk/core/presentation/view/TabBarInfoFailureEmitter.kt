/*
 * Shows or dismisses the activity's tab bar failure snackbar according to each collected flag.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for the view model's shouldShowTabBarInfoFailureSnackBar flow.
 */
internal class TabBarInfoFailureEmitter(
    private val activity: YLMainActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False dismisses only an existing snackbar; a null snackbar leaves nothing to hide.
        if (value) activity.showTabBarInfoFailureSnackBar()
        else activity.tabBarInfoFailureSnackBar?.dismiss()
    }
}

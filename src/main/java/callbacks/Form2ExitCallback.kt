/*
 * Wraps a form's Exit state in a callback that, once it is handed the main activity, redirects
 * that activity to the state's nextScreenUrl through YLRouter.
 */
package callbacks

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** Opens the left form's next screen on the main screen. */
class Form2ExitCallback(private val screen: Form2ViewModel.Screen.Exit) : (YLMainActivity) -> Unit {
    override fun invoke(activity: YLMainActivity) {
        YLRouter.redirectToFakeEntry(activity, screen.nextScreenUrl)
    }
}

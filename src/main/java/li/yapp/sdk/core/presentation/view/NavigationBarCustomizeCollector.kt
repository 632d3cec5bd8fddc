/*
 * Lets the caller build its own navigation bar. The creator gets the bar container and the current
 * button list. A non-null view it returns replaces the bar, and a null result restores the default
 * bar.
 */
package li.yapp.sdk.core.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.YLNavigationBar

class NavigationBarCustomizeCollector(
    private val activity: YLMainActivity,
) {

    /**
     * SDKユーザーが独自のNavigationBarを構成する場合のViewを受け取ります
     */
    suspend operator fun invoke(
        creator: (containerView: ViewGroup, navigationBarButtons: List<YLNavigationBar.NavigationBarButtonData>) -> View?,
    ) {
        val navigationBarContainer = activity.binding.navigationBarContainer
        // Launches a separate lifecycle-scoped coroutine, so invoke returns before the creator
        // runs.
        activity.lifecycleScope.launch {
            // Takes only the first emitted list; later button changes do not rebuild the custom
            // view.
            val navigationBarButtons = activity.viewModel.navigationBarButtons.first()
            val customizedNavigationBar = creator.invoke(navigationBarContainer, navigationBarButtons)
            // Null means the caller declined to customise.
            if (customizedNavigationBar == null) {
                activity.resetNavigationBar()
            } else {
                activity.replaceNavigationBar(customizedNavigationBar)
            }
        }
    }
}

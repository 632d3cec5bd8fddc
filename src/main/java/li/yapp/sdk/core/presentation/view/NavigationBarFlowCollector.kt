/*
 * Rebuilds the right-side navigation buttons and redraws the bar each time the view model emits a
 * new button list.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class NavigationBarFlowCollector(private val activity: YLMainActivity) {

    /**
     * 右側のナビゲーションバーアイコン項目が変更された時のlistenerを収集します
     */
    suspend operator fun invoke() {
        // Collection runs only while the activity is at least STARTED and restarts on each return
        // to that state, so invoke suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.navigationBarButtons.collect { buttons ->
                val rightButtonsView = activity.navigationBar.createRightNavigationButtonsView(buttons)
                val parentView =  activity.binding.mainNavigationBarLayout
                activity.navigationBar.draw(parentView, null, rightButtonsView, false)
            }
        }
    }
}

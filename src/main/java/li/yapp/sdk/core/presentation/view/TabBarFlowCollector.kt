/*
 * Redraws the tab bar from the latest tab items paired with the tab-bar part of the design
 * settings.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class TabBarFlowCollector(private val activity: YLMainActivity) {

    /**
     * タブバーの項目とデザイン設定を収集してタブバーを描画します
     */
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // combine waits until both flows have a value; a null tabBar turns each draw into a
            // no-op.
            activity.viewModel.tabBarItems.combine(activity.viewModel.applicationDesignSettings) { items, designSettings ->
                activity.tabBar?.draw(items, designSettings.tabBar)
            }.collect()
        }
    }
}

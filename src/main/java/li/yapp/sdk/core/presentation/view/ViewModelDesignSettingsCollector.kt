/*
 * Applies each emitted application design setting to the activity while it is at least STARTED.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewModelDesignSettingsCollector(private val activity: YLMainActivity) {

    /**
     * アプリのデザイン設定を収集して適用します
     */
     suspend operator fun invoke() {
         // invoke suspends here until the activity's lifecycle is destroyed.
         activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
             activity.viewModel.applicationDesignSettings.collect { designSettings ->
                 activity.applyDesignSettings(designSettings)
             }
         }
    }
}

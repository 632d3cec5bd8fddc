/*
 * Restarts collection of the view model's mode flow each time the fragment reaches RESUMED, and
 * passes every value to showMessage.
 */
package app.pointcard.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

/**
 * モードを監視するコルーチン
 */
internal suspend fun YLPointCardFragment.observeMode() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.mode.collect {
            showMessage(it)
        }
    }
}

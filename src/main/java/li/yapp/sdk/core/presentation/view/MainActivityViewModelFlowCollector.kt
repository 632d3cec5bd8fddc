/*
 * Runs the tab bar failure collection only while the activity is at least started.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun YLMainActivity.MainActivityViewModelFlowCollector() {
        // The block is cancelled when the activity stops and launched again on each restart.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            TabBarInfoFailureCollector()
        }
    }

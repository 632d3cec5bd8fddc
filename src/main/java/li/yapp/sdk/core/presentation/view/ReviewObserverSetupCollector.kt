/*
 * Launches the star, state and loading collectors in separate coroutines, since each collect
 * suspends and would block the next one.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.ReviewObserverSetupCollector(fragment: YappliReviewDialogFragment) {
    launch { fragment.StarCountCollector() }
    launch { fragment.ReviewStateCollector() }
    launch { fragment.LoadingStateCollector() }
}

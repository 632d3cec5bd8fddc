/*
 * Links a fragment that implements ScrollMenuCustomize to a callback, passing it each
 * swipe-enabled value while the fragment is at least started; any other fragment gets nothing
 * observed.
 */
@file:JvmName("ScrollMenuCustomizeKt")

package li.yapp.sdk.features.scrollmenu.presentation.view.interfaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

fun Fragment.observeScrollMenuCustomize(
    onSwipeEnabledValueChanged: suspend (Boolean) -> Unit
) = when (this) {
    is ScrollMenuCustomize -> {
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle falls below STARTED and begins again on
            // return, so the callback may receive the flow's values again after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@observeScrollMenuCustomize.scrollMenuSwipeEnabled.collect { value ->
                    onSwipeEnabledValueChanged(value)
                }
            }
        }
    }
    else -> {
        // The result is the launched Job or null, so callers can tell whether observing began.
        null
    }
}

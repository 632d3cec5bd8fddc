/*
 * Emits the given swipe-enabled flag into the root fragment's _swipeEnabled flow.
 */
package li.yapp.sdk.core.presentation.view

suspend fun YLRootFragment.MapEntryIterator(enabled: Boolean) {
        _swipeEnabled.emit(enabled)
    }

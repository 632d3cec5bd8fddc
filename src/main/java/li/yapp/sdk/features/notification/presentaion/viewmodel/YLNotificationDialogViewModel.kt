/*
 * Hands the notification dialog a one-way close signal: a tap on the close button sends a value,
 * and the dialog collects closeEvent to close itself.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The notification dialog's state: it tells the dialog when to close.
 */
class YLNotificationDialogViewModel : ViewModel() {
    /**
     * Conflated, so trySend never suspends or fails for lack of room, and taps not yet collected
     * merge into one pending event.
     */
    private val closeEvents = Channel<Unit>(Channel.CONFLATED)

    /** Emits once for each close that the user asked for. */
    val closeEvent: Flow<Unit> = closeEvents.receiveAsFlow()

    fun onClickCloseButton() {
        closeEvents.trySend(Unit)
    }
}

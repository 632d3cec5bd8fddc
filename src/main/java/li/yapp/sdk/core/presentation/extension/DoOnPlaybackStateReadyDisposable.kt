/*
 * As a fun interface, a lambda can serve as the cancel handle.
 */
package li.yapp.sdk.core.presentation.extension

/**
 * Cancels a wait for a player's ready state that [doOnPlaybackStateReady] started.
 */
fun interface DoOnPlaybackStateReadyDisposable {
    fun dispose()
}

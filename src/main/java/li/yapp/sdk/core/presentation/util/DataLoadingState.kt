/*
 * Out variance lets the Nothing-typed states stand for any T.
 */
package li.yapp.sdk.core.presentation.util

/** The state of a load that a screen shows: not started, running, done with data, or failed. */
sealed class DataLoadingState<out T> {
    data object Initial : DataLoadingState<Nothing>()

    /**
     * A class, not an object: each instance equals only itself.
     */
    class Loading : DataLoadingState<Nothing>()

    data class Loaded<out T>(val data: T) : DataLoadingState<T>()

    data class Error(val throwable: Throwable) : DataLoadingState<Nothing>()
}

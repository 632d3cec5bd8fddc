/*
 * Loading states sent by the reader's page-load and download flows. Loading and Error carry
 * Nothing, so with the out variance they fit a state of any result type.
 */
package li.yapp.sdk.features.ebook.domain.entity

/**
 * Progress of a book load or download: Loading carries a percentage from 0 to 100, Loaded the
 * result, Error the failure.
 */
sealed class BookDataLoadingState<out T> {
    data class Loading(val progress: Int) : BookDataLoadingState<Nothing>()

    data class Loaded<out T>(val data: T) : BookDataLoadingState<T>()

    data class Error(val message: String?, val throwable: Throwable) : BookDataLoadingState<Nothing>()
}

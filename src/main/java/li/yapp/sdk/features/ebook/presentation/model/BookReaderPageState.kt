package li.yapp.sdk.features.ebook.presentation.model

/**
 * The pages shown (first to last), the selected one, and which part of the reader selected it.
 */
data class BookReaderPageState(
    val firstPage: Int,
    val lastPage: Int,
    val selectedPosition: Int,
    val lastCaller: BookReaderCaller,
)

package li.yapp.sdk.features.ebook.domain.entity

/**
 * The page a book reopens on; [hash] tells which edition of the book it was saved for.
 */
data class BookLocalState(
    val id: String,
    val hash: Long,
    val initialPosition: Int,
)

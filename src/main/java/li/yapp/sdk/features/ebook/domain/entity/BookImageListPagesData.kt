package li.yapp.sdk.features.ebook.domain.entity

/**
 * The pages of an image book, in reading order, with each page's size in pixels.
 */
data class BookImageListPagesData(
    val title: String,
    val pageData: List<PageData>,
) {
    data class PageData(
        val imageUrl: String,
        val width: Int,
        val height: Int,
    )
}

/*
 * The book's paging setting, carried from the meta data into the loaded pages data.
 */
package li.yapp.sdk.features.ebook.domain.entity

enum class PagingType {
    Thumbnails,
    Slider,
}

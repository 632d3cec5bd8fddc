/*
 * The axis the reader scrolls along, carried from the meta data into the pages data.
 */
package li.yapp.sdk.features.ebook.domain.entity

enum class ScrollDirection {
    Vertical,
    Horizontal,
}

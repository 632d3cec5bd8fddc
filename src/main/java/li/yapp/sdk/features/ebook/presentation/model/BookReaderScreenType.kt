/*
 * The screen choice the reader switches on: the page view or the grid.
 */
package li.yapp.sdk.features.ebook.presentation.model

/** What the reader shows: the pages, or the grid of all pages. */
enum class BookReaderScreenType {
    READER,
    GRID_LIST,
}

/*
 * Stored as lastCaller in BookReaderPageState, beside the selected page.
 */
package li.yapp.sdk.features.ebook.presentation.model

/** Which part of the reader changed the page last. */
enum class BookReaderCaller {
    INIT,
    MAIN_CONTENT,
    SLIDER,
    PAGE_SELECTOR,
}

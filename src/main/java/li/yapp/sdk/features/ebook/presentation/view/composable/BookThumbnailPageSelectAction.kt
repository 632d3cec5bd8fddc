/*
 * No-argument action that compares targetPage with the current thumbnail page read from listState,
 * and sends onPageSelected a copy of pageState that carries pageIndex and the PAGE_SELECTOR
 * caller.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import l1.g1_2
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

class BookThumbnailPageSelectAction internal constructor(
    private val targetPage: Int,
    private val onPageSelected: (BookReaderPageState) -> Unit,
    private val pageState: BookReaderPageState,
    private val pageIndex: Int,
    private val listState: g1_2,
) : () -> Unit {
    override operator fun invoke() {
        val currentPage = bookThumbNailCurrentPage(listState)
        // The comparison uses targetPage while the copy uses pageIndex, so a target equal to the
        // current page, such as 3 and 3, sends nothing.
        if (targetPage != currentPage) {
            val state = pageState.copy(pageIndex = pageIndex, caller = BookReaderCaller.PAGE_SELECTOR)
            onPageSelected(state)
        }
    }
}

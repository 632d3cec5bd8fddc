/*
 * Turns each snapshot of visible items into a page state for onPageChanged, and does not count
 * items with less than threshold pixels on screen. While scrollInProgress is set, it instead waits
 * delayMillis, snaps the list to the current page index and sets skipPageUpdate. That flag holds
 * back callbacks until the layout reaches that page or either end of the book.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

class VisiblePagesCollector(
    private val data: BookPagesData,
    private val delayMillis: Int,
    private val scrollState: LazyListState,
    private val threshold: Float,
    private val onPageChanged: (BookReaderPageState) -> Unit,
    private val scrollInProgress: MutableState<Boolean>,
    private val awaitingPage: MutableState<Boolean>,
    private val currentPageIndex: MutableIntState,
    private val skipPageUpdate: MutableState<Boolean>,
    private val viewportHeight: MutableIntState
) : FlowCollector<Pair<Int, List<LazyListItemInfo>>> {
    override suspend fun emit(value: Pair<Int, List<LazyListItemInfo>>) {
        emitPageState(value)
    }

    private suspend fun emitPageState(value: Pair<Int, List<LazyListItemInfo>>) {
        val visibleItems = value.second
        if (visibleItems.isEmpty()) return

        if (isScrollInProgress(scrollInProgress)) {
            // Only one snap runs at a time: while awaitingPage is set, later emissions are
            // dropped.
            if (isAwaitingPage(awaitingPage)) {
                return
            } else {
                val totalPages = data.pageCount
                val currentIndex = getCurrentPageIndex(currentPageIndex)
                if (currentIndex < 0 || currentIndex >= totalPages) return
                setAwaitingPage(awaitingPage, true)
                delay(delayMillis.toLong())
                // The index is read again after the delay, and threshold also serves as the pixel
                // scroll offset within that item.
                scrollState.scrollToItem(
                    getCurrentPageIndex(currentPageIndex),
                    threshold.toInt()
                )
                setPageUpdateSkipped(skipPageUpdate, true)
                setScrollInProgress(scrollInProgress, false)
                return
            }
        }

        val firstItem = visibleItems.first()
        val lastItem = visibleItems.last()
        // The first item counts as cut when its bottom edge is less than threshold pixels into the
        // viewport: offset -900, size 1000 and threshold 200 put the bottom at 100, and 100 < 200.
        val firstVisiblePartiallyCut = (firstItem.offset + firstItem.size) < threshold
        // The last item is cut when less than threshold pixels of it show: with viewport 2000 and
        // offset 1900 only 100 remain, so lastVisibleIndex drops by one.
        val lastVisiblePartiallyCut = getViewportHeight(viewportHeight).toFloat() - lastItem.offset < threshold
        // The second item takes over when its shown height exceeds the first item's shown part
        // plus threshold: 100 plus 200 is 300, which is below min(1900, 1000).
        val secondPartiallyVisible = if (visibleItems.size >= 2) {
            val secondItem = visibleItems[1]
            (firstItem.offset + firstItem.size + threshold) <
                    min(
                        getViewportHeight(viewportHeight).toFloat() - secondItem.offset,
                        secondItem.size.toFloat()
                    )
        } else false

        var firstVisibleIndex = firstItem.index
        val lastVisibleIndex = if (lastVisiblePartiallyCut) lastItem.index - 1 else lastItem.index
        if (firstVisiblePartiallyCut && secondPartiallyVisible) {
            firstVisibleIndex += 1
        }

        val pageIndex = if (firstVisiblePartiallyCut && secondPartiallyVisible) {
            firstItem.index + 1
        } else {
            firstItem.index
        }

        val currentIndex = getCurrentPageIndex(currentPageIndex)
        val totalPages = data.pageCount
        // Reaching the current page, the first page at the top, or the last page at the bottom
        // clears the skip that a snap set.
        if (currentIndex == pageIndex || (currentIndex == 0 && firstItem.index == 0) || (currentIndex == totalPages - 1 && lastItem.index == totalPages - 1)) {
            if (isPageUpdateSkipped(skipPageUpdate)) {
                setPageUpdateSkipped(skipPageUpdate, false)
            }
        }

        if (!isPageUpdateSkipped(skipPageUpdate)) {
            onPageChanged(
                BookReaderPageState(
                    firstPage = firstVisibleIndex,
                    lastPage = lastVisibleIndex,
                    selectedPosition = pageIndex,
                    lastCaller = BookReaderCaller.MAIN_CONTENT
                )
            )
        }
    }
}

/*
 * Implementers react here each time the scroll view settles on a different page.
 */
package li.yapp.sdk.features.ebook.presentation.view.customview

/** Told by [YLHorizontalScrollView] of the page it has snapped to. */
interface YLHorizontalScrollViewDelegate {
    fun onHorizontalScrollPageChanged(page: Int)
}

/*
 * Horizontal scroll view that snaps to whole pages of the width given to enablePaging. When a
 * touch sequence ends after a move, it turns scrollX into a fractional page, rounds it to a page
 * and scrolls there, then reports that page to the delegate.
 */
package li.yapp.sdk.features.ebook.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class YLHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private var pageWidth: Float

    private var scrollPage: Float

    private var touching: Boolean
    var delegate: YLHorizontalScrollViewDelegate? = null
    val currentPage: Int
        get() {
            return scrollPage.toInt()
        }

    init {
        touching = false
        pageWidth = 0.0f
        scrollPage = 0.0f
    }

    fun enablePaging(itemWidth: Float) {
        pageWidth = itemWidth
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                touching = true
            }
            MotionEvent.ACTION_UP -> {
                if (touching) {
                    // With pageWidth 300 and scrollX 780, scrollPage is 2.6 and the view snaps to
                    // 900, which is page 3. At scrollX 750 the value 2.5 is not above 0.5, so it
                    // snaps to page 2.
                    scrollPage = (scrollX.toFloat() / pageWidth.toFloat())
                    scrollToPage(scrollPage)
                }
                touching = false
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Left empty, so the base class's scroller-driven position updates in computeScroll do not
     * run.
     */
    override fun computeScroll() {
    }

    fun scrollToPage(pageIndex: Float) {
        var scrollOffset: Float

        scrollOffset = pageIndex.toInt() * pageWidth
        if (pageIndex - pageIndex.toInt().toFloat() > 0.5) {
            scrollOffset = (pageIndex + 1.toFloat()).toInt() * pageWidth
        }

        scrollTo(scrollOffset.toInt(), 0)

        delegate?.onHorizontalScrollPageChanged((scrollOffset / pageWidth).toInt())
    }
}

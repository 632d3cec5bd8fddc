/*
 * Caps the height measure spec passed to ScrollView at maxHeight and leaves the rest of the
 * measuring to ScrollView.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView that grows with its content up to maxHeight pixels, then scrolls.
 * A maxHeight of 0 or less sets no limit.
 */
class YLMaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // Setting a new limit requests a fresh measure.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (maxHeight > 0) {
            val parentSize = View.MeasureSpec.getSize(heightMeasureSpec)
            // With an UNSPECIFIED parent the limit alone bounds the height; otherwise the smaller
            // one wins, so maxHeight 600 under a parent of 400 gives 400.
            val limit = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                maxHeight
            } else {
                minOf(maxHeight, parentSize)
            }
            // AT_MOST lets short content stay smaller than the limit, while tall content stops at
            // it and scrolls.
            View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}

/*
 * Draws the form's progress as a row of light round dots with a dark pill, three dots wide, laid
 * over the shown page's dot. setPageCount builds the row and adds the pill on top. selectIndex and
 * setAnswered post runnables to the view's queue, so their visible change comes after the current
 * call returns.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import form2.view.IndicatorAnsweredRunnable
import form2.view.IndicatorTranslateRunnable

/**
 * The form's page indicator: a dot a page (an answered page's filled) and a bar that moves over
 * the dot of the shown page ([selectIndex]).
 */
class Form2IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @JvmField
    val dotSize = (8 * resources.displayMetrics.density).toInt()

    @JvmField
    val dotMargin = (12 * resources.displayMetrics.density).toInt()

    /**
     * For example, dotSize 16 px at density 2.0 gives a 48 px bar.
     */
    val indicatorWidth = dotSize * 3

    lateinit var dots: ViewGroup

    private val indicatorDot = View(context).apply { background = shape(Color.DKGRAY, dotSize / 2f) }

    /**
     * A getter, so each dot gets its own new drawable rather than sharing one.
     */
    private val dotDrawable get() = shape(Color.LTGRAY, dotSize / 2f)

    val answeredDrawable: Drawable get() = shape(Color.GRAY, dotSize / 2f)

    /** The shown page; the bar moves over its dot. */
    var selectIndex = 0
        set(value) {
            field = value
            // The bar is shrunk to half its size on every selection, before the posted runnable
            // runs.
            indicatorDot.scaleX = SHRUNK
            indicatorDot.scaleY = SHRUNK
            post(IndicatorTranslateRunnable(indicatorDot, this))
        }

    /** Lays out a dot for each of [count] pages. */
    fun setPageCount(count: Int) {
        // Also detaches indicatorDot. Without this, adding it again below would be rejected
        // because it would still have a parent.
        removeAllViews()
        dots = LinearLayout(context).apply {
            (0 until count).forEach { index ->
                addView(ImageView(context).apply { setImageDrawable(dotDrawable) }, LinearLayout.LayoutParams(dotSize, dotSize).apply {
                    // The margin goes only between dots. With 3 pages, dotSize 16 and dotMargin
                    // 24, the row is 3×16 + 2×24 = 96 px wide.
                    leftMargin = if (index == 0) 0 else dotMargin
                })
            }
        }
        addView(dots, LayoutParams(LayoutParams.WRAP_CONTENT, dotSize))
        // Added after the row, so the FrameLayout draws it over the dots.
        addView(indicatorDot, LayoutParams(indicatorWidth, dotSize))
        // Assigning the value to itself reruns the setter, which places the bar over the kept
        // index in the new row.
        selectIndex = selectIndex
    }

    /** Marks the page [index] answered. */
    fun setAnswered(index: Int) {
        post(IndicatorAnsweredRunnable(this, index))
    }

    private fun shape(color: Int, radius: Float) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }

    private companion object {
        const val SHRUNK = 0.5f
    }
}

/*
 * Switches a field label between a large and a small text size, depending on focus and a lock
 * flag. A focus listener sits on the view tree only while the layout is attached. updateLabel is
 * the one place that picks collapsed or expanded, and the lock setter calls it so a new value
 * shows without waiting for a focus change.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import form2.view.FloatingLabelFocusListener

/**
 * A label (the first child) over an input: expanded, large, in the input's place while the input
 * is empty and unfocused; collapsed, small, above it while focused or [isLockCollapsed].
 */
class FloatingLabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * One instance is kept so that onDetachedFromWindow removes the same object that
     * onAttachedToWindow added.
     */
    private val focusListener = FloatingLabelFocusListener(this)

    /** Keeps the label collapsed, as for an input with a value. */
    var isLockCollapsed = false
        set(value) {
            field = value
            updateLabel(this)
        }

    /**
     * Null when there is no first child or it is not a TextView. In that case expand and collapse
     * change nothing.
     */
    private val label get() = getChildAt(0) as? TextView

    fun expand(animate: Boolean) {
        label?.textSize = EXPANDED_SIZE
    }

    fun collapse(animate: Boolean) {
        label?.textSize = COLLAPSED_SIZE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val EXPANDED_SIZE = 16f
        private const val COLLAPSED_SIZE = 12f

        /** Collapses the label while the layout holds focus or is locked, else expands it. */
        @JvmStatic
        fun updateLabel(layout: FloatingLabelLayout) {
            // hasFocus is also true when a descendant, such as the input, holds focus. That is
            // what keeps the label collapsed while the user types.
            if (layout.isLockCollapsed || layout.hasFocus()) layout.collapse(true) else layout.expand(true)
        }
    }
}

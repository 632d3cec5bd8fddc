/*
 * Theme colours are read through one attribute lookup with a fixed fallback. Screen roots get the
 * theme background only when they have none, and list detail text gets the secondary colour at
 * 12sp.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The app's common styling of screens and cells, taken from the activity's theme.
 */
object YLCustomView {

    /**
     * Gives a screen's root view the theme's background when it has none of its own, so a screen
     * opened on top of another one hides it.
     */
    fun customFragmentView(fragment: Fragment, view: View) {
        if (view.background == null) {
            view.setBackgroundColor(themeColor(fragment.requireContext(), android.R.attr.colorBackground, Color.WHITE))
        }
    }

    /** The same for an activity: its content view gets the theme's background when it has none. */
    fun customActivityView(activity: Activity) {
        // Returns quietly when the content frame or its first child is absent, for example before
        // setContentView.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        if (view.background == null) {
            view.setBackgroundColor(themeColor(activity, android.R.attr.colorBackground, Color.WHITE))
        }
    }

    /** Styles the detail text of a list cell as secondary text: the theme's secondary colour, smaller. */
    fun customListViewCellDetailText(activity: Activity, textView: TextView) {
        // Falls back to gray when the theme defines no secondary text colour.
        textView.setTextColor(themeColor(activity, android.R.attr.textColorSecondary, Color.GRAY))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    private fun themeColor(context: Context, attr: Int, fallback: Int): Int {
        val attributes = context.obtainStyledAttributes(intArrayOf(attr))
        return try {
            // The default colour of a state list also covers plain colour attributes; an undefined
            // attribute gives null and so the fallback, such as Color.WHITE.
            attributes.getColorStateList(0)?.defaultColor ?: fallback
        } finally {
            // Recycled in finally, so the TypedArray is returned even when reading throws.
            attributes.recycle()
        }
    }
}

/*
 * Button data becomes a horizontal row of text buttons, and each button hands its link's href and
 * type to YLRouter on click. draw swaps given views into the bar's left and right containers,
 * found by id.
 */
package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.model.gson.YLLink

/**
 * The main screen's navigation bar: the screen's title, and the buttons that the backend's
 * navigation settings give on its right. A button opens its link on the current tab.
 */
class YLNavigationBar(private val activity: Activity) {

    /** One button of the bar: its label and the link it opens. */
    data class NavigationBarButtonData(
        val title: String,
        val link: YLLink,
    )

    /** A row of the buttons, for the bar's right side. */
    fun createRightNavigationButtonsView(buttons: List<NavigationBarButtonData>): View =
        LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            buttons.forEach { button ->
                addView(TextView(activity).apply {
                    text = button.title
                    gravity = Gravity.CENTER
                    setTextColor(activity.getColor(android.R.color.black))
                    // 12 dp of side padding in pixels; at density 2.0 that is 24 px, on the left
                    // and on the right.
                    val padding = (12 * resources.displayMetrics.density).toInt()
                    setPadding(padding, 0, padding, 0)
                    setOnClickListener { YLRouter.redirectToFakeEntry(activity, button.link.href, button.link.type) }
                }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
        }

    /** Puts [leftView] and [rightView] into the bar's sides; a null side is left as it is. */
    fun draw(parentView: ViewGroup, leftView: View?, rightView: View?, animated: Boolean) {
        // parentView must contain navigation_bar_left and navigation_bar_right, since each lookup
        // result is used as non-null.
        leftView?.let { parentView.findViewById<ViewGroup>(R.id.navigation_bar_left).replaceWith(it) }
        rightView?.let { parentView.findViewById<ViewGroup>(R.id.navigation_bar_right).replaceWith(it) }
    }

    private fun ViewGroup.replaceWith(view: View) {
        // Clears the old side content so only the new view shows.
        removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view)
    }
}

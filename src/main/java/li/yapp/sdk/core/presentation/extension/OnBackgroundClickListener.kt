/*
 * Reports taps on empty RecyclerView space. The item touch listener checks each finger lift and
 * calls onClick only when no child view lies under it.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

interface OnBackgroundClickListener : RecyclerView.OnItemTouchListener {
    fun onClick(rv: RecyclerView)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action != MotionEvent.ACTION_UP) return false

        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null) return false

        onClick(rv)

        // Returning false never intercepts, so the gesture still reaches the RecyclerView and its
        // children.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
}

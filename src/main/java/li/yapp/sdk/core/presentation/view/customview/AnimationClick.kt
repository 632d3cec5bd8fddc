/*
 * On each tap, shrinks the view to 90 percent over 80 ms and then restores it over 80 ms. onClick
 * is called straight away in the same tap and does not wait for the animation to finish.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.view.View

/** Handles a tap on this view with [onClick] after a short press animation. */
fun View.setOnAnimationClick(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        onClick(view)
    }
}

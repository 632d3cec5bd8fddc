/*
 * Wires a ScrollView into the shared swipe dismiss helper through its over-scroll decor adapter,
 * passing any fellow views along.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.widget.ScrollView
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

fun ScrollView.setSwipeDismissGestureCallback(vararg fellowViews: View = arrayOf(), onDismiss: () -> Unit) {
    setSwipeDismissGestureCallback(
        this,
        ScrollViewOverScrollDecorAdapter(this),
        fellowViews,
        onDismiss
    )
}

/*
 * Attaches and detaches background-tap listeners on a RecyclerView. It also wires the RecyclerView
 * into the shared swipe dismiss helper through an over-scroll decor adapter.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

fun RecyclerView.addOnBackgroundClickListener(listener: OnBackgroundClickListener) {
    addOnItemTouchListener(listener)
}

fun RecyclerView.removeOnBackgroundClickListener(listener: OnBackgroundClickListener) {
    removeOnItemTouchListener(listener)
}

/**
 * fellowViews defaults to none, and onDismiss comes last so it can be passed as a trailing lambda.
 */
fun RecyclerView.setSwipeDismissGestureCallback(
    vararg fellowViews: View = emptyArray(),
    onDismiss: () -> Unit
) {
    setSwipeDismissGestureCallback(
        this,
        RecyclerViewOverScrollDecorAdapter(this),
        fellowViews,
        onDismiss
    )
}

/*
 * A vertical bounce decorator is attached through the adapter. Its offset updates move the fellow
 * views along and fire the dismiss callback once the pull passes a density-scaled threshold.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import kotlin.math.absoluteValue
import me.everything.android.ui.overscroll.IOverScrollUpdateListener
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/** How far (dp) [view] is pulled past its start or end before it is dismissed. */
private const val DISMISS_DISTANCE_DP = 100

/**
 * Lets [view] be pulled past its start or end; [fellowViews] move with it, and a pull beyond
 * [DISMISS_DISTANCE_DP] calls [onDismiss] once.
 */
fun setSwipeDismissGestureCallback(
    view: View,
    adapter: IOverScrollDecoratorAdapter,
    fellowViews: Array<out View>,
    onDismiss: () -> Unit,
) {
    // The dp threshold in pixels: at density 3.0 it is 300 px.
    val distance = DISMISS_DISTANCE_DP * view.resources.displayMetrics.density
    // The listener captures this flag, so one call of this function dismisses at most once, even
    // while later offsets stay past the threshold.
    var dismissed = false
    VerticalOverScrollBounceEffectDecorator(adapter, 1f).setOverScrollUpdateListener(IOverScrollUpdateListener { _, _, offset ->
        fellowViews.forEach { it.translationY = offset }
        if (!dismissed && offset.absoluteValue > distance) {
            dismissed = true
            onDismiss()
        }
    })
}

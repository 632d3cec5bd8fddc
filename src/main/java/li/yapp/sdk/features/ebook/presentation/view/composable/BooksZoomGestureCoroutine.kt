/*
 * Turns taps inside a pointer input scope into zoom changes. Both handlers share the scale state
 * that is passed in. A double tap steps the scale up or resets it, and a single tap calls
 * onZoomReset and then sets the scale back to 1.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.BooksZoomGestureCoroutine(
    zoomScale: MutableFloatState,
    zoomOffset: MutableState<Offset>,
    onZoomReset: () -> Unit
) {
    detectTapGestures(
        onDoubleTap = DoubleTapZoomHandler(
            zoomScale = zoomScale,
            zoomOffset = zoomOffset
        ),
        onTap = ZoomResetHandler(
            onZoomReset = onZoomReset,
            zoomScale = zoomScale
        )
    )
}

class DoubleTapZoomHandler(
    private val zoomScale: MutableFloatState,
    private val zoomOffset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) {
        // The scale steps 1, 2, 4, 8: 4 is still below 5, so it doubles to 8, and at 8 the next
        // double tap resets the offset and the scale.
        if (getBooksZoomScale(zoomScale) < 5f) {
            setBooksZoomScale(zoomScale, getBooksZoomScale(zoomScale) * 2f)
        } else {
            setBooksZoomOffset(zoomOffset, Offset.Zero)
            setBooksZoomScale(zoomScale, 1f)
        }
    }
}

class ZoomResetHandler(
    private val onZoomReset: () -> Unit,
    private val zoomScale: MutableFloatState
) : (Offset) -> Unit {
    override fun invoke(tapOffset: Offset) {
        onZoomReset()
        setBooksZoomScale(zoomScale, 1f)
    }
}
